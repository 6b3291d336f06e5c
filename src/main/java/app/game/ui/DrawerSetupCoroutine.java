package app.game.ui;

import com.velrivan.mapgame.ui.fragments.GameFragment;

import support.ResultKt;

import transition.Slide;
import transition.Transition;
import transition.TransitionManager;
import transition.TransitionSet;

/**
 * Takes a visibility value and slides the score text, right drawer, side info and bottom bar in or
 * out together.
 */
public final class DrawerSetupCoroutine extends continuations.SuspendLambda implements functions.Function2 {
    public final GameFragment fragment;
    public int visibility;
    public DrawerSetupCoroutine(GameFragment gameFragment, coroutines.Continuation continuation) {
        this.fragment = gameFragment;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DrawerSetupCoroutine drawerSetupCoroutine = (DrawerSetupCoroutine) create(Integer.valueOf(((Number) obj).intValue()), (coroutines.Continuation) obj2);
        core.Unit unit = core.Unit.INSTANCE;
        // The body runs at once. invoke always returns Unit and drops the result of invokeSuspend.
        drawerSetupCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final coroutines.Continuation create(Object obj, coroutines.Continuation continuation) {
        DrawerSetupCoroutine drawerSetupCoroutine = new DrawerSetupCoroutine(this.fragment, continuation);
        drawerSetupCoroutine.visibility = ((Number) obj).intValue();
        return drawerSetupCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        suspension.CoroutineSingletons suspended = suspension.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int i = this.visibility;
        TransitionSet transitionSet = new TransitionSet();
        // 8388613, 8388611 and 80 are Gravity.END, Gravity.START and Gravity.BOTTOM, the edges
        // each view slides from.
        Transition rightSlide = new Slide(8388613);

        rightSlide.mTargets.add(this.fragment.binding.rightDrawer);
        transitionSet.addTransition(rightSlide);
        Transition scoreSlide = new Slide(8388611);

        scoreSlide.mTargets.add(this.fragment.binding.scoreText);
        transitionSet.addTransition(scoreSlide);
        Transition sideSlide = new Slide(8388613);

        sideSlide.mTargets.add(this.fragment.binding.sideInfo);
        transitionSet.addTransition(sideSlide);
        Transition bottomSlide = new Slide(80);

        bottomSlide.mTargets.add(this.fragment.binding.bottomBar);
        transitionSet.addTransition(bottomSlide);
        // Must come before the visibility changes below so the transition captures both the old
        // and the new state.
        TransitionManager.beginDelayedTransition(this.fragment.binding.root, transitionSet);
        GameFragment drawerSetupCoroutine = this.fragment;
        drawerSetupCoroutine.binding.scoreText.setVisibility(i);
        drawerSetupCoroutine.binding.rightDrawer.setVisibility(i);
        drawerSetupCoroutine.binding.bottomBar.setVisibility(i);
        drawerSetupCoroutine.binding.sideInfo.setVisibility(i);
        return core.Unit.INSTANCE;
    }
}
