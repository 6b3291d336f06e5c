package tasks;

import android.os.Bundle;

import app.game3.State;

import com.velrivan.mapgame.ui.fragments.GameFragment;
import com.velrivan.mapgame.ui.views.MapView;

import databinding.GameFragmentBinding;

/**
 * Runnable posted on the map view (merged family, id 1 is the one used). 1 runs after the layout
 * pass that follows a start or restart in a multiple-choice mode, when the answer panel covers the
 * bottom of the map: it moves the map to the current item, centred on the part of the map left
 * visible (anchorView). A fresh start zooms in on the item at once, as STATES mode does
 * on its start; a restart pans to it. A restore keeps the map position it restored.
 */
public final class DeferredRunnable implements Runnable {
    public final GameFragment fragment;
    public final String state;
    public final Bundle savedState;
    public final State item;
    public final int id;

    public DeferredRunnable(GameFragment fragment, String state, Bundle savedState, State item, int id) {
        this.fragment = fragment;
        this.state = state;
        this.savedState = savedState;
        this.item = item;
        this.id = id;
    }

    @Override
    public final void run() {
        // 1: move the map to the current item
        if (this.savedState != null) {
            return;
        }
        GameFragmentBinding binding = this.fragment.getBinding();
        MapView mapView = binding.mapView;
        float yT = binding.anchorView.getY() - (binding.root.getHeight() / 2f);
        if ("started".equals(this.state)) {
            mapView.focusItem(this.item, yT);
        } else {
            mapView.animateToItem(this.item, yT);
        }
    }
}
