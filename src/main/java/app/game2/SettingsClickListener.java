package app.game2;

import a.k_2;

import android.util.Log;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentActivity;

import companion.SettingsCompanion;

import i4.d1_2;
import i4.h1_2;
import i4.i0_2;
import i4.l_2;
import i4.n_2;
import i4.p_2;
import i4.q_2;
import i4.z0_2;

import j0.g1_2;

import java.util.List;

import languages.Language;
import languages.Languages;

/**
 * Selector 0 opens the language menu; any other value runs the consent-form flow.
 */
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
                SettingsCompanion companion = SettingsDialogFragment.Companion;
                i5.b_2.e(settingsDialogFragment, "this$0");
                PopupMenu popupMenu = new PopupMenu(settingsDialogFragment.requireContext(), view);
                // Items carry only the label, and the click handler maps a label back to its
                // language, so labels must be unique.
                for (Language language : (List<Language>) Languages.ALL) {
                    popupMenu.getMenu().add(language.label);
                }
                popupMenu.setOnMenuItemClickListener(new LanguageMenuItemClickListener(settingsDialogFragment));
                popupMenu.show();
                return;
            }
            default: {
                SettingsCompanion companion = SettingsDialogFragment.Companion;
                i5.b_2.e(settingsDialogFragment, "this$0");
                FragmentActivity activity = settingsDialogFragment.requireActivity();
                ConsentErrorLogger consentErrorLogger = new ConsentErrorLogger();
                q_2 consentManager = (q_2) ((z0_2) i4.c_2.c(activity).f).a();
                consentManager.getClass();
                i0_2.a();
                d1_2 consentState = (d1_2) ((z0_2) i4.c_2.c(activity).l).a();
                // Every outcome is reported by posting to the logger; error variants 0 to 3 tell
                // the branches apart.
                if (consentState == null) {
                    i0_2.a.post(new n_2(consentErrorLogger, 0));
                } else {
                    boolean formLoaded = consentState.c.c.get() != null;
                    r5.d_2 notRequired = r5.d_2.NOT_REQUIRED;
                    // No form loaded and consent not marked NOT_REQUIRED: this reports an error
                    // and may retry the update.
                    if (!formLoaded && consentState.b() != notRequired) {
                        i0_2.a.post(new n_2(consentErrorLogger, 1));
                        boolean updateRequested;
                        // The update-requested flag is read under the lock on consentState.d.
                        synchronized (consentState.d) {
                            updateRequested = consentState.f;
                        }
                        // A retry runs only if an update was requested earlier and no retry is
                        // already in progress, as the log message below records.
                        if (updateRequested && !consentState.e()) {
                            consentState.c(true);
                            r5.e_2 requestParameters = consentState.h;
                            c7.c_2 successCallback = new c7.c_2(consentState, 27);
                            p_2 failureCallback = new p_2(consentState, 2);
                            h1_2 updater = consentState.b;
                            g1_2 retryTask = new g1_2(updater, activity, requestParameters, successCallback, failureCallback);
                            // The retry runs on the updater's executor, not on the calling thread.
                            updater.c.execute(retryTask);
                        } else {
                            Log.w("UserMessagingPlatform",
                                    "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + consentState.d()
                                    + ", retryRequestIsInProgress=" + consentState.e());
                        }
                    } else if (consentState.b() == notRequired) {
                        i0_2.a.post(new n_2(consentErrorLogger, 2));
                    } else {
                        // The form is shown only when one is available. A reload is then queued on
                        // the manager's executor.
                        l_2 consentForm = (l_2) consentManager.d.get();
                        if (consentForm == null) {
                            i0_2.a.post(new n_2(consentErrorLogger, 3));
                        } else {
                            consentForm.a(activity, consentErrorLogger);
                            k_2 reloadTask = new k_2(consentManager, 18);
                            consentManager.b.execute(reloadTask);
                        }
                    }
                }
                return;
            }
        }
    }
}
