package wiki;

import android.content.Context;

import app.menu.MenuBinding;

import support.AreaTypeLabel;

/**
 * Helper of the show-mode wiki panel: root is the panel binding, context the context its texts are
 * read from, and areaTypeLabel the area type label of the same panel.
 */
public final class PreviewBinding {
    public final MenuBinding root;
    public final Context context;
    public final AreaTypeLabel areaTypeLabel;

    public PreviewBinding(MenuBinding binding, Context context) {
        this.root = binding;
        this.context = context;
        this.areaTypeLabel = new AreaTypeLabel(binding, context);
    }
}
