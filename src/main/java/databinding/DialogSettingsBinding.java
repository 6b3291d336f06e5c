package databinding;

import android.widget.Button;
import android.widget.LinearLayout;

/**
 * View binding of dialog_settings.
 */
public final class DialogSettingsBinding {
    public final LinearLayout root;
    public final Button view;
    public final Button privacyButton;

    public DialogSettingsBinding(LinearLayout root, Button view, Button privacyButton) {
        this.root = root;
        this.view = view;
        this.privacyButton = privacyButton;
    }

    public LinearLayout getRoot() {
        return this.root;
    }
}
