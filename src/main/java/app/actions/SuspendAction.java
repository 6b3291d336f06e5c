package app.actions;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Transform of a combine() (id 1): pairs the two latest values, first flow's value first.
 */
public final class SuspendAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int id;
    public Object first;
    public Object second;

    public SuspendAction(int id, Continuation continuation) {
        super(3, continuation);
        this.id = id;
    }

    @Override
    public final Object invoke(Object first, Object second, Object continuation) {
        SuspendAction suspendAction = new SuspendAction(this.id, (Continuation) continuation);
        suspendAction.first = first;
        suspendAction.second = second;
        // Never suspends, so the Pair is returned directly.
        return suspendAction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return new Pair(this.first, this.second);
    }
}
