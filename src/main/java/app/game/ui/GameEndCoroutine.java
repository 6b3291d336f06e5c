package app.game.ui;

import com.velrivan.mapgame.ui.fragments.GameFragment;

import support.ResultKt;

import runtime.Intrinsics;

import reflection.DelegatedProperty;

import app.game3.GameMode;

/**
 * For each (GameMode, int) pair, it highlights a region, but only once the game state is
 * "stopped".
 */
public final class GameEndCoroutine extends continuations.SuspendLambda implements functions.Function2 {
    public final GameFragment fragment;
    public Object result;

    public GameEndCoroutine(GameFragment gameFragment, coroutines.Continuation continuation) {
        this.fragment = gameFragment;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GameEndCoroutine) create((core.Pair) obj, (coroutines.Continuation) obj2)).invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final coroutines.Continuation create(Object obj, coroutines.Continuation continuation) {
        GameEndCoroutine gameEndCoroutine = new GameEndCoroutine(this.fragment, continuation);
        gameEndCoroutine.result = obj;
        return gameEndCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        suspension.CoroutineSingletons suspended = suspension.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        core.Pair pair = (core.Pair) this.result;
        GameFragment fragment = this.fragment;
        DelegatedProperty[] delegatedProperties = GameFragment.colorProperties;
        Object value = fragment.getGameStateViewModel().gameState.getValue();
        // Any other state, null included, skips the highlight.
        if (!Intrinsics.areEqual(value, "stopped")) {
            return core.Unit.INSTANCE;
        }

        GameMode gameMode = (GameMode) pair.first;
        // The second value must be a Number and the first a GameMode, or the casts throw.
        int intValue = ((Number) pair.second).intValue();
        GameFragment fragment1 = this.fragment;
        // Passes the int together with the mode's target.
        fragment1.highlightRegion(intValue, gameMode.target);
        return core.Unit.INSTANCE;
    }
}
