/*
 * Bundles the settings dialog's root layout and its two buttons. SettingsDialogFragment builds it
 * after inflating dialog_settings.
 */
package databinding;

import android.widget.Button;
import android.widget.LinearLayout;

/**
 * View binding of dialog_settings.
 */
public final class DialogSettingsBinding {
    public final LinearLayout root;
    public final Button languageButton;
    public final Button privacyButton;

    public DialogSettingsBinding(LinearLayout root, Button languageButton, Button privacyButton) {
        this.root = root;
        this.languageButton = languageButton;
        this.privacyButton = privacyButton;
    }

    /**
     * This is the view that the dialog returns from onCreateView.
     */
    public LinearLayout getRoot() {
        return this.root;
    }
}
