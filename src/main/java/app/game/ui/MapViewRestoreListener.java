/*
 * Performs the saved-state restore of the fragment's MapView on the first layout change after
 * registration. It restores from the bundle's "mapView" entry, which is null when absent, then
 * posts a ViewTask with the fragment and bundle.
 */
package app.game.ui;

import android.os.Bundle;
import android.view.View;

import com.velrivan.mapgame.ui.fragments.GameFragment;
import com.velrivan.mapgame.ui.views.MapView;

import kotlin.jvm.internal.Intrinsics;

import tasks.ViewTask;

public final class MapViewRestoreListener implements View.OnLayoutChangeListener {
    public final Bundle savedState;
    public final GameFragment fragment;
    public MapViewRestoreListener(Bundle bundle, GameFragment gameFragment) {
        this.savedState = bundle;
        this.fragment = gameFragment;
    }
    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Bundle savedState = this.savedState;
        GameFragment fragment = this.fragment;
        // Removing itself first makes the listener one-shot, so later layout passes do not restore
        // again.
        v.removeOnLayoutChangeListener(this);
        Bundle mapState = savedState != null ? savedState.getBundle("mapView") : null;
        MapView mapView = fragment.mapView;
        if (mapView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapView");
            throw null;
        }
        mapView.restoreViewState(mapState);
        MapView mapView2 = fragment.mapView;
        if (mapView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapView");
            throw null;
        }
        mapView2.post(new ViewTask(fragment, 3, savedState));
    }
}
