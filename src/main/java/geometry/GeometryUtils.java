package geometry;

import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * Point helpers for the map's view matrix.
 */
public final class GeometryUtils {
    private GeometryUtils() {
    }

    /**
     * Maps the point (x, y) through the matrix.
     */
    public static PointF mapPoint(float x, float y, Matrix matrix) {
        float[] point = {x, y};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }
}
