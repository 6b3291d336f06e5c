package app.mapgame

import android.app.Application
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import settings.dataStore

class SavePreferenceJob(
    private val viewModel: ScoreViewModel,
    private val key: String,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Stores key as the language preference, replacing any earlier value, and suspends until it is
     * written.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel
            .getApplication<Application>()
            .dataStore
            .edit(StoreKeyCoroutine(key, null) as suspend (MutablePreferences) -> Unit)
    }
}
