package app.mapgame;

import t0.a0_2;

/**
 * Each resume stores the result and calls store.g again with this same continuation.
 */
public final class SuspendContinuation extends k8.c_2 {
    public Object result;
    public int label;
    public final a0_2 store;

    public SuspendContinuation(a0_2 store, i8.d_2 completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspending call.
        this.label |= -2147483648;
        return this.store.g(null, this);
    }
}
