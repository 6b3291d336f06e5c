/*
 * Combines a GameMode and an int into a kotlin Pair, in that order, as a three-argument suspend
 * lambda whose last argument is the continuation. Each invoke builds a new instance, fills its two
 * fields and runs the body at once, and the body returns the pair without suspending.
 */
package app.game.ui;

import kotlin.ResultKt;

import app.game3.GameMode;

public final class ZipPairCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public int value;
    public GameMode pair;

    public ZipPairCoroutine(kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        GameMode gameMode = (GameMode) obj;
        // The number is read through Number, so any boxed numeric type is accepted and narrowed to
        // int.
        int defaultValue = ((Number) obj2).intValue();
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;

        ZipPairCoroutine zipPairCoroutine = new ZipPairCoroutine(continuation);
        zipPairCoroutine.pair = gameMode;
        zipPairCoroutine.value = defaultValue;
        return zipPairCoroutine.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        GameMode gameMode = this.pair;
        int value = this.value;
        return new kotlin.Pair(gameMode, new Integer(value));
    }
}
