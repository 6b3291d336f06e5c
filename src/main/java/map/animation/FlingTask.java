/*
 * A timer task that continues a fling. Each run shifts the shared view matrix by one frame's worth
 * of the current velocity and then slows that velocity down. It stops when the visible map area
 * has hit an edge on every axis still moving, or when both velocities have become small. It asks
 * the view to redraw after each frame that moved.
 */
package map.animation;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.velrivan.mapgame.ui.views.MapView;

import java.util.TimerTask;

public final class FlingTask extends TimerTask {
    public final MapView mapView;
    /**
     * The matrix is held by reference and changed in place, so the caller's matrix moves with
     * every run.
     */
    public final Matrix matrix;
    public float velocityX;
    public float velocityY;
    public final long frameDelayMs;
    public final float framesPerSecond;

    public FlingTask(MapView mapView, Matrix matrix, float velocityX, float velocityY) {
        this.mapView = mapView;
        this.matrix = matrix;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
        this.frameDelayMs = 15L;
        // 1000.0f / 15 is about 66.67 frames per second, matching one frame every 15 ms.
        this.framesPerSecond = 1000.0f / 15L;
    }

    @Override
    public final void run() {
        // Velocities are in pixels per second: 2000 px/s gives 2000 / 66.67 = 30 px for this
        // frame.
        float dx = this.velocityX / this.framesPerSecond;
        float dy = this.velocityY / this.framesPerSecond;
        Matrix matrix = new Matrix();
        // The inverse maps view coordinates back to map coordinates, so rectF becomes the part of
        // the map that is currently visible.
        this.matrix.invert(matrix);
        MapView mapView = this.mapView;
        RectF rectF = new RectF(0.0f, 0.0f, mapView.getWidth(), mapView.getHeight());
        matrix.mapRect(rectF);
        // Stop moving along an axis once the visible area reaches the map edge in that direction
        if ((rectF.left <= mapView.getMinX() && dx > 0.0f) || (rectF.right >= mapView.getMaxX() && dx < 0.0f)) {
            dx = 0.0f;
        }
        if ((rectF.top <= mapView.getMinY() && dy > 0.0f) || (rectF.bottom >= mapView.getMaxY() && dy < 0.0f)) {
            dy = 0.0f;
        }
        // When both axes are blocked, the fling ends without a final redraw.
        if (dx == 0.0f && dy == 0.0f) {
            cancel();
            return;
        }
        this.matrix.postTranslate(dx, dy);
        // Each frame keeps 90% of the speed: a starting speed of 2000 px/s drops below 50 after 36
        // runs, which is about 540 ms.
        this.velocityX *= 0.9f;
        this.velocityY *= 0.9f;
        // Stops once both axes drop below 50.
        if (Math.abs(this.velocityX) < 50.0f && Math.abs(this.velocityY) < 50.0f) {
            cancel();
        }
        mapView.postInvalidate();
    }
}
