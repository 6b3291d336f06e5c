/*
 * Static pass-throughs that give fragment code one place to reach three AndroidX helpers. Each
 * method returns exactly what its library call returns, so its behaviour and failures are the
 * library's own.
 */
package app.support;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * The AndroidX calls that the menu fragments make, handed on to the libraries: fragment view-model
 * lazies, view lookups and colours.
 */
public final class AndroidHelpers {
    private AndroidHelpers() {
    }

    /**
     * The result is cast to ViewModelLazy, so the producers run only when the lazy's value is
     * first read, not when it is created.
     */
    public static ViewModelLazy createViewModelLazy(Fragment fragment, KClass viewModelClass, Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        return (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer);
    }

    /**
     * Searches the root's descendants for the id and returns null when no view matches.
     */
    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
