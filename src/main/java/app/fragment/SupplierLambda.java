package app.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Producers for activityViewModels(): an odd id gives the host activity's ViewModelStore, an even
 * id its default ViewModelProvider factory.
 */
public final class SupplierLambda extends Lambda implements Function0 {
    public final int id;
    public final Fragment fragment;

    public SupplierLambda(int id, Fragment fragment) {
        super(0);
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        if (this.id % 2 != 0) {
            return this.fragment.requireActivity().getViewModelStore();
        }
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
