package app.mapgame

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.caverock.androidsvg.utils.SVGBase
import geometry.MapGeometry
import java.util.ArrayList
import mapdata.BackgroundImage
import app.game3.States
import regions.BackgroundRegion
import regions.MapRegion
import t2.a1_2
import t2.o1_2
import t2.u_2
import t2.x_2

class MapPathsLoader(private val viewModel: MapViewModel) {

    fun load() {
        viewModel.viewBox = x_2(
            602.6f,
            565.3f,
            -170.05f,
            334.74994f,
            1,
        )
        with(viewModel) {
            // Scale that maps the bitmap's pixel width onto a target width. A 1000 px wide image
            // drawn at 228.7 gives 0.2287.
            fun Bitmap.bitmapScale(to: Float) = to / this.width

            val alaskaBitmap = BitmapFactory.decodeStream(assets.open("alaska-bg.png"))
            val alaskaScale = alaskaBitmap.bitmapScale(228.7f)
            val usMexicoBitmap = BitmapFactory.decodeStream(assets.open("us-mexico-bg.png"))
            val usMexicoScale = usMexicoBitmap.bitmapScale(644.501f)

            // Each 3×3 matrix uses one factor for both diagonal scale entries, so the images keep
            // their aspect ratio. The third and sixth entries hold the offsets.
            backgroundImages = listOf(
                BackgroundImage(
                    bitmap = alaskaBitmap,
                    matrix = floatArrayOf(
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
                BackgroundImage(
                    bitmap = usMexicoBitmap,
                    matrix = floatArrayOf(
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

            svg = p2.g_2.r(assets, "canada.svg")
            backgroundSvg = p2.g_2.r(assets, "backgrounds.svg")
            backgroundPaths = mutableListOf()
            // flat list of the background SVG's elements
            val backgroundBase = backgroundSvg.s as o1_2
            val backgroundSegments = ArrayList<a1_2>()
            o1_2.b(backgroundSegments, backgroundBase.a)
            // Every background element must be an SVGBase.Path. Any other element type throws a
            // ClassCastException here.
            for (segment in backgroundSegments) {
                val region = BackgroundRegion(
                    path = u_2((segment as SVGBase.Path).d)
                        .path,
                    fillColor = defaultFillColor,
                )
                backgroundPaths.add(region)
            }
            val svgBase = svg.s as o1_2
            val pathSegments = ArrayList<a1_2>()
            o1_2.b(pathSegments, svgBase.a)
            val flatPolygonSegments = pathSegments
            // Regions are stored by sourceIndex, not in stateList order, so each sourceIndex must
            // be below stateList.size.
            val pathsLoadedNulledArray: MutableList<MapRegion?> = List<MapRegion?>(States.stateList.size) { null }.toMutableList()
            for (state in States.stateList) {
                // sourceIndex also selects the element in the flattened SVG, and that element must
                // be a path.
                val segmentedPath = u_2((flatPolygonSegments[state.sourceIndex] as SVGBase.Path).d)
                val path = segmentedPath.path
                val pointLists = segmentedPath.points
                val polygons = arrayOfNulls<y7.n_2>(pointLists.size)
                for (i in 0 until pointLists.size) {
                    var coordinates = arrayOfNulls<y7.a_2>(pointLists[i].size)
                    for (j in 0 until pointLists[i].size) {
                        coordinates[j] = y7.a_2(pointLists[i][j].x.toDouble(), pointLists[i][j].y.toDouble())
                    }
                    // close the ring when its last point differs from the first
                    if (coordinates[0] != coordinates[pointLists[i].size - 1]) {
                        // copyOf adds one null slot, which the next line fills with the first
                        // point.
                        coordinates = coordinates.copyOf(pointLists[i].size + 1)
                        coordinates[coordinates.size - 1] = coordinates[0]
                    }
                    polygons[i] = y7.n_2(
                        y7.i_2(z7.a_2(coordinates), MapGeometry.geometryFactory),
                        MapGeometry.geometryFactory,
                    )
                }
                val multiPolygon = y7.l_2(polygons, MapGeometry.geometryFactory)
                val region = MapRegion(
                    path = path,
                    points = multiPolygon,
                    state = state,
                    fillColor = defaultFillColor,
                )
                pathsLoadedNulledArray[state.sourceIndex] = region
            }
            // Throws a NullPointerException if any slot is still null, so the sourceIndex values
            // must cover every index exactly once.
            val pathsLoadedArray = pathsLoadedNulledArray.map {
                it!!
            }
            paths = pathsLoadedArray.toMutableList()
            // Set last, so anyone observing loaded only sees fields that are already assigned.
            loadedState.value = true
        }
    }
}
