/*
 * Shows an image in a dialog with a close button. onCreateDialog removes the dim behind the
 * window. onCreateView inflates the layout, binds its two child views, loads the drawable whose id
 * comes from the resourceId argument, and wires the close button to a click dispatcher. The dialog
 * needs an arguments Bundle, since requireArguments throws without one; a missing resourceId reads
 * as 0.
 */
package app.game.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import com.velrivan.provincesofcanada.R;
import androidx.fragment.app.DialogFragment;
import listeners.ClickDispatcher;
import preview.PreviewBinding;
import companion.DialogCompanion;
import androidx.viewbinding.ViewBindings;

public final class ImagePreviewDialog extends DialogFragment {
    /**
     * Other code looks this dialog up through Companion.getTag(), as the state collector does when
     * it dismisses it.
     */
    public static final DialogCompanion Companion = new DialogCompanion(24, 0);
    public static final String TAG = ImagePreviewDialog.class.getSimpleName();

    /**
     * Set in onCreateView before any use; every read checks it and throws if it is still unset.
     */
    public PreviewBinding binding;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // Flag 2 is the dim-behind flag, so the screen under the dialog is not darkened.
            window.clearFlags(2);
        }
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_image_preview, container, false);
        // i holds the id being looked up, so the exception below names the first required view
        // that is missing.
        int i = R.id.close_button;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.close_button);
        if (button != null) {
            i = R.id.preview;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.preview);
            if (imageView != null) {
                this.binding = new PreviewBinding((ConstraintLayout) view, button, imageView);
                // getInt returns 0 when the key is absent.
                int i2 = requireArguments().getInt("resourceId");
                PreviewBinding previewBinding2 = this.binding;
                if (previewBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) previewBinding2.preview).setImageResource(i2);
                PreviewBinding previewBinding3 = this.binding;
                if (previewBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((Button) previewBinding3.closeButton).setOnClickListener(new ClickDispatcher(this, 4));
                PreviewBinding previewBinding4 = this.binding;
                if (previewBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout constraintLayout = (ConstraintLayout) previewBinding4.root;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                return constraintLayout;
            }
        }
        // Reached only when a required child is missing from the inflated layout; the message
        // includes its resource name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
