package app.log;

import android.util.Log;

import ads.AdManager;

/**
 * The app's debug logger (Log.d under one tag), and the access point to the ads manager.
 */
public final class Log2 {
    public static final String TAG = "MapGame";

    private static final AdManager adManager = new AdManager();

    private Log2() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    /**
     * The ads manager, told when the game starts, restarts and ends.
     */
    public static AdManager getInstance() {
        return adManager;
    }

    /**
     * The ads manager, initialised once the consent check allows ads.
     */
    public static AdManager getInitializer() {
        return adManager;
    }
}
