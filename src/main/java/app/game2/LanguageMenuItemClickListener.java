package app.game2;

import a9.e0_2;

import android.view.MenuItem;
import android.widget.PopupMenu;

import companion.SettingsCompanion;

import i5.b_2;

import java.util.Iterator;

import languages.Language;
import languages.Languages;

import app.mapgame.SavePreferenceJob;
import app.mapgame.ScoreViewModel;

import w2.t_2;

public final class LanguageMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final SettingsDialogFragment fragment;

    public LanguageMenuItemClickListener(SettingsDialogFragment settingsDialogFragment) {
        this.fragment = settingsDialogFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        SettingsCompanion companion = SettingsDialogFragment.Companion;
        SettingsDialogFragment settingsDialogFragment = this.fragment;
        b_2.e(settingsDialogFragment, "this$0");
        Iterator iterator = ((Iterable) Languages.ALL).iterator();
        Object found;
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
            if (b_2.a(((Language) found).label, menuItem.getTitle())) {
                break;
            }
        }
        Language language = (Language) found;
        ScoreViewModel scoreViewModel = (ScoreViewModel) settingsDialogFragment.viewModel.getValue();
        // Called with the possibly null match before its code is read.
        b_2.c(language);
        String code = language.code;
        // Stores the language code, not the label, through a job launched from the view model.
        j5.a_2.A(t_2.D(scoreViewModel), e0_2.b, 0, new SavePreferenceJob(scoreViewModel, code, null), 2);
        return true;
    }
}
