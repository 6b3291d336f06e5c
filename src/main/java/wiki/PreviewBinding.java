package wiki;

import android.content.Context;

import app.menu.MenuBinding;

import support.AreaTypeLabel;

/**
 * Helper of the show-mode wiki panel, its fields named as GameItemSelector reads them: root is the
 * panel binding, closeButton the context its texts are read from, and preview the area type label
 * of the same panel.
 */
public final class PreviewBinding {
    public final MenuBinding root;
    public final Context closeButton;
    public final AreaTypeLabel preview;

    public PreviewBinding(MenuBinding binding, Context context) {
        this.root = binding;
        this.closeButton = context;
        this.preview = new AreaTypeLabel(binding, context);
    }
}
