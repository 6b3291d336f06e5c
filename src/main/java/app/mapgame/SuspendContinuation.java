package app.mapgame;

import app.transform.TransformCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Each resume stores the result and calls store.emit again with this same continuation.
 */
public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformCollector store;

    public SuspendContinuation(TransformCollector store, Continuation completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspending call.
        this.label |= -2147483648;
        return this.store.emit(null, this);
    }
}
