/*
 * Supplies the host activity's default view-model creation extras to a fragment's view-model lazy,
 * as a no-argument Kotlin function. The selector picks a branch in both invoke and defaultExtras,
 * but every branch makes the same call, so each selector value gives the same result.
 * requireActivity throws if the fragment is not attached, so the function must only be invoked
 * once the fragment has an activity.
 */
package app.game2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * GameResultDialog passes selector 0 when it builds its view-model lazy.
 */
public final class DefaultExtrasSupplier extends Lambda implements Function0 {
    public final int selector;
    public final Fragment fragment;

    public DefaultExtrasSupplier(Fragment fragment, int selector) {
        super(0);
        this.selector = selector;
        this.fragment = fragment;
    }

    /**
     * Reads the extras from the activity at call time, not at construction, so each call sees the
     * activity attached at that moment.
     */
    public final CreationExtras defaultExtras() {
        int selector = this.selector;
        Fragment fragment = this.fragment;
        switch (selector) {
            case 0:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 3:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 4:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 5:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 6:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 7:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return defaultExtras();
            case 1:
                return defaultExtras();
            case 2:
                return defaultExtras();
            case 3:
                return defaultExtras();
            case 4:
                return defaultExtras();
            case 5:
                return defaultExtras();
            case 6:
                return defaultExtras();
            case 7:
                return defaultExtras();
            default:
                return defaultExtras();
        }
    }
}
