package mapshapes

import android.graphics.Path
import app.game3.State
import org.locationtech.jts.geom.MultiPolygon

/**
 * A clickable region of the map: its drawing path, its geometry for hit tests, the state it shows,
 * its fill colour, and whether it takes part in the current level.
 */
class MapRegion(
    @JvmField val path: Path,
    points: MultiPolygon,
    @JvmField val state: State,
    @JvmField var fillColor: Int,
) {
    @JvmField
    val geometry: MultiPolygon = points

    @JvmField
    var selected: Boolean = true
}
