/*
 * Stand-in for the app's ads manager (the Google Mobile Ads SDK initialisation after consent, and
 * the interstitial ad loaded when a game starts or restarts and shown when it ends). It shows
 * nothing: it logs each call and counts them.
 */
package ads;

import android.app.Activity;
import android.util.Log;

public final class AdManager {
    private static final String TAG = "AdManager";

    private int initializations;
    private int reports;
    private int gameEnds;

    /**
     * Stands in for initialising the ads SDK once ads may be requested.
     */
    public void initialize(Activity activity) {
        initializations++;
        Log.d(TAG, "initialize #" + initializations + " from " + activity.getClass().getSimpleName());
    }

    /**
     * Stands in for loading an ad when a game starts or restarts.
     */
    public void report(Activity activity) {
        reports++;
        Log.d(TAG, "report #" + reports + " from " + activity.getClass().getSimpleName());
    }

    /**
     * Stands in for showing an ad when a game ends.
     */
    public void onGameEnd(Activity activity) {
        gameEnds++;
        Log.d(TAG, "onGameEnd #" + gameEnds + " from " + activity.getClass().getSimpleName());
    }
}
