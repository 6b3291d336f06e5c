package app.game;

import common.ComponentOwner;

import app.reflect.Lambda;

import functions.Invokable0;

public final class ViewModelSupplier extends Lambda implements Invokable0 {
    public final int kind;
    public final ComponentOwner owner;
    public ViewModelSupplier(final ComponentOwner owner, final int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }
    /**
     * Kinds 0 and 2 return the owner's ViewModelStore. Kind 1 and every other value return its
     * default ViewModelProvider factory. Each inner switch on a constant always takes its first
     * case.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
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
