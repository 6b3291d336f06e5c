package support;

import android.content.Context;

import app.menu.MenuBinding;

/**
 * The wiki panel's area type line ("Province" or "Territory"): the panel binding, whose
 * areaTypeText shows it, and the context its text is read from.
 */
public final class AreaTypeLabel {
    public final MenuBinding binding;
    public final Context context;

    public AreaTypeLabel(MenuBinding binding, Context context) {
        this.binding = binding;
        this.context = context;
    }
}
