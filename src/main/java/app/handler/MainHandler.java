/*
 * Loading this class reads Interpolators.LINEAR, which initialises that class, and builds a
 * main-looper Handler whose messages go to MessageCallback.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import animation.Interpolators;

public abstract class MainHandler {
    public static final int ZERO = 0;

    static {
        LinearInterpolator linearInterpolator = Interpolators.LINEAR;
        // The main-looper handler is created but not kept.
        new Handler(Looper.getMainLooper(), new MessageCallback());
    }
}
