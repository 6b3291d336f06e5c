package app.game.ui;

import calls.SuspendCall;

public final class StateContinuation extends continuations.ContinuationImpl {
    public final SuspendCall stateMachine;
    public Object result;
    public int label;

    public StateContinuation(SuspendCall suspendCall, coroutines.Continuation continuation) {
        this.stateMachine = suspendCall;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Flag that the call is resuming from this continuation
        label |= Integer.MIN_VALUE;
        return stateMachine.call(null, this);
    }
}
