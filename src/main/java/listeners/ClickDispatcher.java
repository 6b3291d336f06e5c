package listeners;

import android.view.View;

import app.game.ui.ImagePreviewDialog;

/**
 * Click listeners of the app, merged into one class; the id picks the behaviour.
 * Id 4 (the image preview's close button) dismisses the dialog.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final ImagePreviewDialog dialog;
    public final int id;

    public ClickDispatcher(ImagePreviewDialog dialog, int id) {
        this.dialog = dialog;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 4:
                this.dialog.dismiss();
                break;
        }
    }
}
