/*
 * A timer task that animates a pan by moving the shared matrix towards a target offset in equal
 * steps. The constructor splits the offset matrix's translation into 14 parts. Each run applies
 * one part and requests a redraw, and the task cancels itself after the fourteenth run, so the
 * total shift equals the offset's translation.
 */
package map.animation;

import android.graphics.Matrix;

import com.velrivan.mapgame.ui.views.MapView;

import kotlin.jvm.internal.Intrinsics;

import java.util.TimerTask;

public final class PanTask extends TimerTask {
    public final float dx;
    public final float dy;
    public final long periodMs;
    public int stepCount;
    public final Matrix matrix;
    public final MapView mapView;
    public final int steps;

    public PanTask(MapView mapView, Matrix matrix, Matrix offsetMatrix) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        this.mapView = mapView;
        this.matrix = matrix;
        this.periodMs = 15L;
        this.steps = (int) 14;
        float[] values = new float[9];
        // Only translation entries 2 and 5 (MTRANS_X and MTRANS_Y) are used; any scale or skew in
        // offsetMatrix is ignored.
        offsetMatrix.getValues(values);
        // Split the translation part of the offset matrix evenly over all steps
        this.dx = values[2] / ((float) this.steps);
        // For example, a translation of (280, -140) gives steps of (20, -10).
        this.dy = values[5] / ((float) this.steps);
    }

    @Override
    public final void run() {
        this.matrix.postTranslate(this.dx, this.dy);
        this.stepCount++;
        this.mapView.postInvalidate();
        // The check comes after the increment, so exactly 14 translations are applied before the
        // task cancels.
        if (this.stepCount == this.steps) {
            cancel();
        }
    }
}
