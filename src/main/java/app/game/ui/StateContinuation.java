/*
 * Continuation used when a suspended emit of the wrapped FlowCollector resumes. It stores the
 * resumed result and calls emit again with itself, so the collector can continue from its recorded
 * label.
 */
package app.game.ui;

import kotlinx.coroutines.flow.FlowCollector;

public final class StateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final FlowCollector stateMachine;
    public Object result;
    public int label;

    public StateContinuation(FlowCollector suspendCall, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.stateMachine = suspendCall;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Flag that the call is resuming from this continuation
        label |= Integer.MIN_VALUE;
        return stateMachine.emit(null, this);
    }
}
