/*
 * Reacts to a (GameMode, int) pair. When the game-state view model reports "stopped", it
 * highlights the region given by the int. In any other state it returns Unit without effect.
 * create stores the pair on a fresh instance, and invoke runs it at once with Unit.
 */
package app.game.ui;

import com.velrivan.mapgame.ui.fragments.GameFragment;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import app.game3.GameMode;

public final class GameEndCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final GameFragment fragment;
    public Object result;

    public GameEndCoroutine(GameFragment gameFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = gameFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GameEndCoroutine) create((kotlin.Pair) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        GameEndCoroutine gameEndCoroutine = new GameEndCoroutine(this.fragment, continuation);
        gameEndCoroutine.result = obj;
        return gameEndCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        kotlin.Pair pair = (kotlin.Pair) this.result;
        GameFragment fragment = this.fragment;
        KProperty[] delegatedProperties = GameFragment.colorProperties;
        Object value = fragment.getGameStateViewModel().gameState.getValue();
        // Intrinsics.areEqual compares with equals and accepts null, so a null state just ends the
        // call.
        if (!Intrinsics.areEqual(value, "stopped")) {
            return kotlin.Unit.INSTANCE;
        }

        // First is the mode and second the number. A second that is not a Number throws
        // ClassCastException.
        GameMode gameMode = (GameMode) pair.getFirst();
        int intValue = ((Number) pair.getSecond()).intValue();
        GameFragment fragment1 = this.fragment;
        // Passes the int together with the mode's colour.
        fragment1.highlightRegion(intValue, gameMode.colorRes);
        return kotlin.Unit.INSTANCE;
    }
}
