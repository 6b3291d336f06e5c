package app.game3;

import android.graphics.PointF;

import com.velrivan.provincesofcanada.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Contains marker points associated with their corresponding labels
 */
public abstract class MapMarkers {
    /**
     * Contains a marker point and label resource for each of the states or territories of Canada
     */
    public static final List MARKERS = CollectionsKt.listOf(new MapMarker[]{
        new MapMarker(new PointF(429.13f, 421.13f), 12, R.string.province_manitoba),
        new MapMarker(new PointF(369.84f, 425.79f), 9, R.string.province_saskatchewan),
        new MapMarker(new PointF(312.19f, 405.29f), 14, R.string.province_alberta),
        new MapMarker(new PointF(242.36f, 381.15f), 9, R.string.province_british_columbia),
        new MapMarker(new PointF(437.79f, 293.65f), 14, R.string.province_nunavut),
        new MapMarker(new PointF(320.7f, 310.56f), 14, R.string.province_northwest_territories),
        new MapMarker(new PointF(215.39f, 263.25f), 14, R.string.province_yukon),
        new MapMarker(new PointF(516.34f, 470.16f), 14, R.string.province_ontario),
        new MapMarker(new PointF(611.38f, 417.35f), 14, R.string.province_quebec),
        new MapMarker(new PointF(674.68f, 487.93f), 8, R.string.province_new_brunswick),
        new MapMarker(new PointF(725.49f, 502.51f), 8, R.string.province_nova_scotia),
        new MapMarker(new PointF(704.00f, 395.28f), 10, R.string.province_newfoundland_and_labrador),
        new MapMarker(new PointF(698.54f, 468.65f), 6, R.string.province_prince_edward_island)
    });
}
