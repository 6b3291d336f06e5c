package app.game;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelSupplier extends Lambda implements Function0 {
    public final int kind;
    public final ComponentActivity owner;
    public ViewModelSupplier(final ComponentActivity owner, final int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }
    /**
     * Kinds 1 and 3 return the owner's ViewModelStore. Kind 0 and every other value return its
     * default ViewModelProvider factory. Each inner switch on a constant always takes its first
     * case.
     */
    @Override
    public final Object invoke() {
        // MainActivity hands kinds 1 and 3 to ViewModelLazy as store producers, 0 and 2 as factory producers.
        switch (kind ^ 1) {
            case 0:
                switch (0) {
                    case 0:
                        return this.owner.getViewModelStore();
                    default:
                        return this.owner.getViewModelStore();
                }
            case 1:
                switch (1) {
                    case 1:
                        return this.owner.getDefaultViewModelProviderFactory();
                    default:
                        return this.owner.getDefaultViewModelProviderFactory();
                }
            case 2:
                switch (0) {
                    case 0:
                        return this.owner.getViewModelStore();
                    default:
                        return this.owner.getViewModelStore();
                }
            default:
                switch (1) {
                    case 1:
                        return this.owner.getDefaultViewModelProviderFactory();
                    default:
                        return this.owner.getDefaultViewModelProviderFactory();
                }
        }
    }
}
