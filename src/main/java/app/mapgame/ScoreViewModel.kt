package app.mapgame

import android.app.Application
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.y4_2
import com.velrivan.mapgame.database.ScoreDatabase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import language.Languages
import settings.dataStore
import t0.b0_2

class ScoreViewModel(application: Application) : AndroidViewModel(application) {

    val database = ScoreDatabase.getDatabase(application)
    val scores = y4_2.T(database.scoreDao().getAllScores(), viewModelScope, null)

    /**
     * Page numbering starts at 1.
     */
    val pageState = MutableStateFlow(1)
    val page = pageState.asStateFlow()

    // starts from Polish for a Polish system locale, otherwise from the default language
    val languageSetting = y4_2.T(
        b0_2(b0_2(getApplication<Application>().dataStore.data, 2), 3),
        viewModelScope,
        (
            ConfigurationCompat.getLocales(getApplication<Application>().resources.configuration)
                .get(0)
                ?.toString()
                ?.let {
                    // Case-insensitive prefix test, so "pl", "PL" and "pl_PL" all select Polish.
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
