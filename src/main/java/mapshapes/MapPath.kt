package mapshapes

import android.graphics.Path

/**
 * A background path of the map and its fill colour.
 */
class MapPath(
    @JvmField val path: Path,
    fillColor: Int,
) {
    @JvmField
    var color: Int = fillColor
}
