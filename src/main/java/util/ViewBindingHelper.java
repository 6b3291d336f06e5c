package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view lookup that GameFragment's binding code calls, handed on to the view-binding library.
 */
public final class ViewBindingHelper {
    private ViewBindingHelper() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
