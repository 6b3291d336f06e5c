/*
 * Saves the given language code in the app's preferences DataStore under languagePreferenceKey;
 * run suspends until the edit is committed.
 */
package app.mapgame

import android.app.Application
import androidx.datastore.preferences.core.edit
import settings.dataStore
import settings.languagePreferenceKey

class SavePreferenceJob(
    private val viewModel: ScoreViewModel,
    private val key: String,
) {
    suspend fun run() {
        viewModel
            .getApplication<Application>()
            .dataStore
            .edit {
                it[languagePreferenceKey] = key
            }
    }
}
