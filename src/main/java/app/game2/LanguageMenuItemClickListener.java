/*
 * Turns a choice in the settings language popup into a saved preference. The chosen item's title
 * is matched against the labels in Languages.ALL, and the matching language's code is handed to
 * SavePreferenceJob on the IO dispatcher inside the score view model's scope.
 */
package app.game2;

import kotlinx.coroutines.Dispatchers;

import android.view.MenuItem;
import android.widget.PopupMenu;

import companion.DialogCompanion;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import languages.Language;
import languages.Languages;

import app.mapgame.SavePreferenceJob;
import app.mapgame.ScoreViewModel;

import androidx.lifecycle.ViewModelKt;

public final class LanguageMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final SettingsDialogFragment fragment;

    public LanguageMenuItemClickListener(SettingsDialogFragment settingsDialogFragment) {
        this.fragment = settingsDialogFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        DialogCompanion companion = SettingsDialogFragment.Companion;
        SettingsDialogFragment settingsDialogFragment = this.fragment;
        Intrinsics.checkNotNullParameter(settingsDialogFragment, "this$0");
        Iterator iterator = ((Iterable) Languages.ALL).iterator();
        Object found;
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
            // Item titles are the language labels added by SettingsClickListener, so a match is
            // expected; the first equal label wins.
            if (Intrinsics.areEqual(((Language) found).label, menuItem.getTitle())) {
                break;
            }
        }
        Language language = (Language) found;
        ScoreViewModel scoreViewModel = (ScoreViewModel) settingsDialogFragment.viewModel.getValue();
        // Throws if no label matched, before any job is launched.
        Intrinsics.checkNotNull(language);
        String code = language.code;
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(scoreViewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SavePreferenceJob(scoreViewModel, code).run(continuation));
        // Returning true marks the click as handled.
        return true;
    }
}
