/*
 * One click handler type serves two buttons of the settings dialog, chosen by selector. Selector 0
 * opens a popup menu under the clicked view, listing every language label, and routes the choice
 * to LanguageMenuItemClickListener. Any other value opens the consent privacy-options form for the
 * host activity, with ConsentErrorLogger as its listener.
 */
package app.game2;

import com.google.android.ump.UserMessagingPlatform;

import android.util.Log;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentActivity;

import companion.DialogCompanion;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import languages.Language;
import languages.Languages;

public final class SettingsClickListener implements View.OnClickListener {
    public final int selector;
    public final SettingsDialogFragment fragment;

    public SettingsClickListener(SettingsDialogFragment settingsDialogFragment, int selector) {
        this.selector = selector;
        this.fragment = settingsDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        SettingsDialogFragment settingsDialogFragment = this.fragment;
        switch (selector) {
            case 0: {
                DialogCompanion companion = SettingsDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(settingsDialogFragment, "this$0");
                PopupMenu popupMenu = new PopupMenu(settingsDialogFragment.requireContext(), view);
                // Labels serve as both menu titles and lookup keys, so two languages sharing a
                // label would both map to the first one in the list.
                for (Language language : (List<Language>) Languages.ALL) {
                    popupMenu.getMenu().add(language.label);
                }
                popupMenu.setOnMenuItemClickListener(new LanguageMenuItemClickListener(settingsDialogFragment));
                popupMenu.show();
                return;
            }
            default: {
                DialogCompanion companion = SettingsDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(settingsDialogFragment, "this$0");
                // requireActivity throws if the fragment has been detached by the time of the
                // click.
                FragmentActivity activity = settingsDialogFragment.requireActivity();
                ConsentErrorLogger consentErrorLogger = new ConsentErrorLogger();
                // Opens the privacy-options form; every outcome reaches the logger, whose error code tells
                // the branches apart.
                UserMessagingPlatform.showPrivacyOptionsForm(activity, consentErrorLogger);
                return;
            }
        }
    }
}
