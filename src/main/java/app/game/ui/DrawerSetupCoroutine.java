/*
 * Animates the game HUD in or out to match a visibility value. create stores the int argument on a
 * fresh instance, and invokeSuspend builds a TransitionSet with one Slide for each of the HP
 * layout, score text, chronometer and multiple-choice layout. It starts that set as a delayed
 * transition on the binding root and only then gives all four views the new visibility, so the
 * change is animated. The body has no suspension point.
 */
package app.game.ui;

import com.velrivan.mapgame.ui.fragments.GameFragment;

import kotlin.ResultKt;

import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

public final class DrawerSetupCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final GameFragment fragment;
    public int visibility;
    public DrawerSetupCoroutine(GameFragment gameFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = gameFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a new instance made by create, so one call's visibility does not carry
        // into another.
        DrawerSetupCoroutine drawerSetupCoroutine = (DrawerSetupCoroutine) create(Integer.valueOf(((Number) obj).intValue()), (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        drawerSetupCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        DrawerSetupCoroutine drawerSetupCoroutine = new DrawerSetupCoroutine(this.fragment, continuation);
        drawerSetupCoroutine.visibility = ((Number) obj).intValue();
        return drawerSetupCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int i = this.visibility;
        TransitionSet transitionSet = new TransitionSet();
        // Each Slide's gravity constant picks the edge its target slides from: the HP layout and
        // chronometer share one, while the score text and choice layout each get their own.
        Transition rightSlide = new Slide(8388613);

        rightSlide.addTarget(this.fragment.binding.hpLayout);
        transitionSet.addTransition(rightSlide);
        Transition scoreSlide = new Slide(8388611);

        scoreSlide.addTarget(this.fragment.binding.scoreText);
        transitionSet.addTransition(scoreSlide);
        Transition sideSlide = new Slide(8388613);

        sideSlide.addTarget(this.fragment.binding.chronometer);
        transitionSet.addTransition(sideSlide);
        Transition bottomSlide = new Slide(80);

        bottomSlide.addTarget(this.fragment.binding.multiChoiceLayout);
        transitionSet.addTransition(bottomSlide);
        // beginDelayedTransition captures the current scene and animates the changes made after
        // it. Setting visibility before this call would change the views with no animation.
        TransitionManager.beginDelayedTransition(this.fragment.binding.root, transitionSet);
        GameFragment drawerSetupCoroutine = this.fragment;
        drawerSetupCoroutine.binding.scoreText.setVisibility(i);
        drawerSetupCoroutine.binding.hpLayout.setVisibility(i);
        drawerSetupCoroutine.binding.multiChoiceLayout.setVisibility(i);
        drawerSetupCoroutine.binding.chronometer.setVisibility(i);
        return kotlin.Unit.INSTANCE;
    }
}
