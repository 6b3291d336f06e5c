/*
 * Turns pinch gestures into zoom on the GameFragment's map view. On each scale step it cancels any
 * scheduled map task, reads the current zoom from the view's matrix and, unless the zoom is
 * already past a bound in the gesture's direction, scales the matrix about the view centre and
 * redraws. Begin always accepts the gesture, and end does nothing.
 */
package app.game.ui;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;

import kotlin.jvm.internal.Intrinsics;
import com.velrivan.mapgame.ui.fragments.GameFragment;
import com.velrivan.mapgame.ui.views.MapView;

import java.util.TimerTask;

public final class MapScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final GameFragment fragment;

    public MapScaleListener(GameFragment gameFragment) {
        this.fragment = gameFragment;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        Intrinsics.checkNotNullParameter(detector, "detector");
        GameFragment gameFragment = this.fragment;
        MapView mapView = gameFragment.mapView;
        if (mapView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapView");
            throw null;
        }
        float scaleFactor = detector.getScaleFactor();
        // A pending task is cancelled on every scale step, even when the zoom is then refused.
        TimerTask timerTask = mapView.scheduledTask;
        if (timerTask != null) {
            timerTask.cancel();
        }
        Matrix matrix = mapView.matrix;
        if (matrix == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMatrix");
            throw null;
        }
        float[] fArr = mapView.matrixValues;
        matrix.getValues(fArr);
        // Value 0 of the matrix is its x scale, used as the current zoom; labelSize acts as the
        // upper bound and scale as the lower one. Example: with zoom above labelSize, a factor of
        // 1.1 is dropped but 0.9 is applied.
        float f2 = fArr[0];
        // Scale around the view centre unless the zoom is already at its upper or lower bound.
        if ((!(f2 > mapView.labelSize) || !(scaleFactor > 1.0f)) && (!(f2 < mapView.scale) || !(scaleFactor < 1.0f))) {
            Matrix matrix2 = mapView.matrix;
            if (matrix2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMatrix");
                throw null;
            }
            matrix2.postScale(scaleFactor, scaleFactor);
            float width = mapView.getWidth() / 2.0f;
            float height = mapView.getHeight() / 2.0f;
            // postScale scales about the origin; translating by centre times (1 - factor) keeps
            // the view centre fixed. Example: width 1000 and factor 1.2 give dx = 500 × -0.2 =
            // -100.
            float f3 = 1 - scaleFactor;
            float f4 = width * f3;
            float f5 = height * f3;
            Matrix matrix3 = mapView.matrix;
            if (matrix3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMatrix");
                throw null;
            }
            matrix3.postTranslate(f4, f5);
            mapView.invalidate();
        }
        // Returning true tells the detector the step was consumed, so it resets its factor and
        // each factor is relative to the previous step.
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        Intrinsics.checkNotNullParameter(detector, "detector");
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        Intrinsics.checkNotNullParameter(detector, "detector");
    }
}
