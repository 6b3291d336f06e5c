/*
 * Handles main-looper messages. Codes 0 and 1 pass obj to ResultUtils.throwOnFailure and then end
 * in a NullPointerException from throw null. Any other code returns false, which leaves the
 * message to the Handler itself.
 */
package app.handler;

import common.ResultUtils;

import android.os.Handler;
import android.os.Message;

public final class MessageCallback implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                ResultUtils.throwOnFailure(message.obj);
                throw null;
            case 1:
                ResultUtils.throwOnFailure(message.obj);
                throw null;
            default:
                return false;
        }
    }
}
