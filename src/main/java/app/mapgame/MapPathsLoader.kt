/*
 * Fills a MapViewModel with everything the map screen draws: the starting view box, two bitmap
 * overlays, a flat list of background paths and a list of per-state regions, and then sets
 * loadedState to true. load reads assets through the view model, parses two SVG assets, flattens
 * each document's element tree into a list and turns each path's d string into drawable paths and
 * point lists with PathConverter. Each entry of States.STATES picks its element by sourceIndex and
 * becomes a MapRegion holding both the drawable path and a JTS MultiPolygon built from the points.
 * The loaded flag is set only after every field has been assigned.
 */
package app.mapgame

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.game3.Overlay
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.utils.SVGBase
import geometry.MapGeometry
import java.util.ArrayList
import app.game3.State
import app.game3.States
import mapshapes.MapPath
import mapshapes.MapRegion
import mapstate.SavedMapState
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.LinearRing
import org.locationtech.jts.geom.MultiPolygon
import org.locationtech.jts.geom.Polygon
import org.locationtech.jts.geom.impl.CoordinateArraySequence
import svg.PathConverter
import svg.SvgElements

class MapPathsLoader(private val viewModel: MapViewModel) {

    fun load() {
        viewModel.viewBox = SavedMapState(
            602.6f,
            565.3f,
            -170.05f,
            334.74994f,
        )
        with(viewModel) {
            // Gives the factor that makes the bitmap's width equal to `to`; for example, a
            // 1000-pixel-wide bitmap with to = 228.7 gives 0.2287.
            fun Bitmap.bitmapScale(to: Float) = to / this.width

            val alaskaBitmap = assets.open("alaska-bg.png").use { BitmapFactory.decodeStream(it) }
            val alaskaScale = alaskaBitmap.bitmapScale(228.7f)
            val usMexicoBitmap = assets.open("us-mexico-bg.png").use { BitmapFactory.decodeStream(it) }
            val usMexicoScale = usMexicoBitmap.bitmapScale(644.501f)

            // Each float array has the shape of a row-major 3×3 affine matrix: the same scale on x
            // and y, translations in the third and sixth slots and a last row of 0, 0, 1.
            backgroundImages = listOf(
                Overlay(
                    alaskaBitmap,
                    floatArrayOf(
                        alaskaScale,
                        0f,
                        0f,
                        0f,
                        alaskaScale,
                        111.64993f,
                        0f,
                        0f,
                        1f,
                    ),
                ),
                Overlay(
                    usMexicoBitmap,
                    floatArrayOf(
                        usMexicoScale,
                        0f,
                        31.4f,
                        0f,
                        usMexicoScale,
                        460.94992f,
                        0f,
                        0f,
                        1f,
                    ),
                ),
            )

            svg = SVG.getFromAsset(assets, "canada.svg")
            backgroundSvg = SVG.getFromAsset(assets, "backgrounds.svg")
            // Starts from a fresh list, so running load a second time does not append to paths
            // from an earlier run.
            backgroundPaths = mutableListOf()
            // flat list of the background SVG's elements
            val backgroundBase = backgroundSvg.document.rootElement
            val backgroundSegments = ArrayList<SVGBase.SvgObject>()
            SvgElements.flatten(backgroundSegments, backgroundBase.children)
            // Every flattened element is cast to SVGBase.Path, so a non-path element throws
            // ClassCastException and load ends before loadedState is set.
            for (segment in backgroundSegments) {
                val region = MapPath(
                    path = PathConverter((segment as SVGBase.Path).d)
                        .path,
                    fillColor = defaultFillColor,
                )
                backgroundPaths.add(region)
            }
            val svgBase = svg.document.rootElement
            val pathSegments = ArrayList<SVGBase.SvgObject>()
            SvgElements.flatten(pathSegments, svgBase.children)
            val flatPolygonSegments = pathSegments
            // Regions are stored by sourceIndex, not in STATES order, so each sourceIndex must
            // be below STATES.size.
            val pathsLoadedNulledArray: MutableList<MapRegion?> = List<MapRegion?>(States.STATES.size) { null }.toMutableList()
            for (state in States.STATES as List<State>) {
                // The order of elements in canada.svg must match sourceIndex, because the
                // flattened list is indexed directly.
                val segmentedPath = PathConverter((flatPolygonSegments[state.sourceIndex] as SVGBase.Path).d)
                val path = segmentedPath.path
                val pointLists = segmentedPath.points
                // Each point list from the converter becomes its own polygon, so a state with
                // several separate outlines gets several shells.
                val polygons = arrayOfNulls<Polygon>(pointLists.size)
                for (i in 0 until pointLists.size) {
                    var coordinates = arrayOfNulls<Coordinate>(pointLists[i].size)
                    for (j in 0 until pointLists[i].size) {
                        coordinates[j] = Coordinate(pointLists[i][j].x.toDouble(), pointLists[i][j].y.toDouble())
                    }
                    // close the ring when its last point differs from the first
                    if (coordinates[0] != coordinates[pointLists[i].size - 1]) {
                        // copyOf pads the array with one null slot, which the next line fills with
                        // the first point.
                        coordinates = coordinates.copyOf(pointLists[i].size + 1)
                        coordinates[coordinates.size - 1] = coordinates[0]
                    }
                    // The hole list is null, so every outline is treated as a solid shell with no
                    // holes.
                    polygons[i] = Polygon(
                        LinearRing(CoordinateArraySequence(coordinates), MapGeometry.geometryFactory), null,
                        MapGeometry.geometryFactory,
                    )
                }
                val multiPolygon = MultiPolygon(polygons, MapGeometry.geometryFactory)
                val region = MapRegion(
                    path = path,
                    points = multiPolygon,
                    state = state,
                    fillColor = defaultFillColor,
                )
                pathsLoadedNulledArray[state.sourceIndex] = region
            }
            // The !! throws NullPointerException if any slot was never filled, so the sourceIndex
            // values must cover every index from 0 up to STATES.size - 1 with no duplicates.
            val pathsLoadedArray = pathsLoadedNulledArray.map {
                it!!
            }
            paths = pathsLoadedArray.toMutableList()
            // Set last, after paths and every other field has been assigned.
            loadedState.value = true
        }
    }
}
