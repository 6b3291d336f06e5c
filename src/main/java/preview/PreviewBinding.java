/*
 * Holds the image preview dialog's views: its root layout, close button and image, all set once in
 * the constructor and final afterwards.
 */
package preview;

import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of dialog_image_preview.
 */
public final class PreviewBinding {
    public final ConstraintLayout root;
    public final Button closeButton;
    public final ImageView preview;

    public PreviewBinding(ConstraintLayout root, Button closeButton, ImageView preview) {
        this.root = root;
        this.closeButton = closeButton;
        this.preview = preview;
    }
}
