/*
 * Holds the map data the map screen draws and reports when that data is ready. When it is built,
 * it starts MapPathsLoader on the IO dispatcher, which assigns the SVGs, overlays, paths and view
 * box and then sets loadedState. The lateinit fields throw if they are read before that happens,
 * so readers should wait until loaded is true.
 */
package app.mapgame

import kotlinx.coroutines.Dispatchers
import android.app.Application
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.game3.Overlay
import com.caverock.androidsvg.SVG
import com.velrivan.provincesofcanada.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import mapshapes.MapPath
import mapshapes.MapRegion
import mapstate.SavedMapState

class MapViewModel(application: Application) : AndroidViewModel(application) {

    lateinit var svg: SVG
    lateinit var backgroundSvg: SVG
    @JvmField var backgroundImages: List<Overlay>? = null
    lateinit var backgroundPaths: MutableList<MapPath>
    @JvmField var paths: List<MapRegion>? = null

    @JvmField var viewBox: SavedMapState? = null

    val loadedState = MutableStateFlow(false)
    val loaded = loadedState.asStateFlow()

    val defaultFillColor = ResourcesCompat.getColor(
        application.resources,
        R.color.map_state_default_fill_color,
        application.theme,
    )

    val assets = getApplication<Application>().assets

    /**
     * This runs after the property initializers above it, so the loader can already use assets and
     * defaultFillColor.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            // loads the map images and paths
            MapPathsLoader(this@MapViewModel)
                .load()
        }
    }
}
