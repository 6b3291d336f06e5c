package geometry;

import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.PrecisionModel;

/**
 * The one JTS geometry factory the map's region geometry is built with.
 */
public final class MapGeometry {
    public static final GeometryFactory geometryFactory = new GeometryFactory(new PrecisionModel());

    private MapGeometry() {
    }
}
