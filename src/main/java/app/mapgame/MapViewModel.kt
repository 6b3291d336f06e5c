package app.mapgame

import a9.e0_2
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.velrivan.provincesofcanada.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import mapdata.BackgroundImage
import regions.BackgroundRegion
import regions.MapRegion
import t2.x_2

class MapViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Assigned by MapPathsLoader. Reading these lateinit fields before loaded turns true throws
     * UninitializedPropertyAccessException.
     */
    lateinit var svg: p2.g_2
    lateinit var backgroundSvg: p2.g_2
    /**
     * Null until loading completes.
     */
    var backgroundImages: List<BackgroundImage>? = null
    lateinit var backgroundPaths: MutableList<BackgroundRegion>
    var paths: List<MapRegion>? = null

    var viewBox: x_2? = null

    val loadedState = MutableStateFlow(false)
    val loaded = loadedState.asStateFlow()

    val defaultFillColor = b0.p_2.b(
        application.resources,
        R.color.map_state_default_fill_color,
        application.theme,
    )

    val assets = getApplication<Application>().assets

    init {
        // Runs as soon as the view model is created. Cancelling viewModelScope stops an unfinished
        // load.
        viewModelScope.launch(e0_2.b) {
            // loads the map images and paths
            MapPathsLoader(this@MapViewModel)
                .load()
        }
    }
}
