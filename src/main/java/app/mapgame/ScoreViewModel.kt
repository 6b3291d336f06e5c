/*
 * Exposes the saved scores, the current page, the chosen language code and a loading flag as
 * StateFlows tied to viewModelScope. Both derived flows use SharingStarted.Eagerly, so they start
 * collecting as soon as the view model is built and stop when its scope is cleared.
 */
package app.mapgame

import android.app.Application
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.transform.FlowTransform
import com.velrivan.mapgame.database.ScoreDatabase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import languages.Languages
import settings.dataStore

class ScoreViewModel(application: Application) : AndroidViewModel(application) {

    val database = ScoreDatabase.Companion.getDatabase(application)
    /**
     * Holds null until the first list arrives, which tells "not loaded yet" apart from an empty
     * list.
     */
    @JvmField
    val scores = database.scoreDao().getAllScores().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val pageState = MutableStateFlow(1)
    val page = pageState.asStateFlow()

    // starts from Polish for a Polish system locale, otherwise from the default language
    val languageSetting = FlowTransform(FlowTransform(getApplication<Application>().dataStore.data, 2), 3).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        (
            ConfigurationCompat.getLocales(getApplication<Application>().resources.configuration)
                .get(0)
                ?.toString()
                ?.let {
                    // The match ignores case, so "pl_PL" gives Polish and "en_US" gives the
                    // default language. An empty locale list makes get(0) null, which also falls
                    // back to the default language.
                    if (it.startsWith("pl", true)) {
                        Languages.polish
                    } else {
                        Languages.defaultLanguage
                    }
                }
                ?: Languages.defaultLanguage
            ).code,
    )

    val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()
}
