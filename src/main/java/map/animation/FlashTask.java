/*
 * A timer task that blinks one map region by swapping its fillColor between a flash colour and the
 * colour the region had when the task was built, asking the view to redraw after each swap. It
 * stops itself after four runs and, when cancelled after having run at least once, puts the
 * original colour back.
 */
package map.animation;

import com.velrivan.mapgame.ui.views.MapView;

import kotlin.jvm.internal.Intrinsics;
import mapshapes.MapRegion;

import java.util.TimerTask;

public final class FlashTask extends TimerTask {
    public int flashCount;
    public final MapView mapView;
    public final int flashState;
    public final int baseState;
    public final MapRegion tile;

    public FlashTask(MapView mapView, MapRegion item, int flashState) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.mapView = mapView;
        this.tile = item;
        this.flashState = flashState;
        // The base colour is captured once here, so a colour set on the region while the task runs
        // is overwritten by the next swap or by cancel.
        this.baseState = item.fillColor;
    }

    @Override
    public final boolean cancel() {
        if (this.flashCount > 0) {
            this.tile.fillColor = this.baseState;
        }
        return super.cancel();
    }

    @Override
    public final void run() {
        MapRegion mapRegion = this.tile;
        int state = mapRegion.fillColor;
        int flashState = this.flashState;
        // This is a toggle: a region already showing flashState goes back to baseState, and any
        // other colour becomes flashState.
        mapRegion.fillColor = state == flashState ? this.baseState : flashState;
        int flashCount = this.flashCount;
        // Runs 1 to 3 raise flashCount to 3 and run 4 cancels, so the colour changes four times:
        // flash, base, flash, base.
        if (flashCount == 3) {
            cancel();
        } else {
            this.flashCount = flashCount + 1;
        }
        // postInvalidate is used because run executes on the Timer thread, not the UI thread.
        this.mapView.postInvalidate();
    }
}
