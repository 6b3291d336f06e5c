/*
 * Keeps the bottom navigation in step with the selected game mode. For each mode emitted by
 * GameViewModel.modeFlow, invokeSuspend selects the item whose id is the mode's viewId and tints
 * the active indicator with the mode's color. It then attaches the fragment's insetsListener,
 * which turns user taps back into setMode calls. The coroutine never suspends; invoke runs each
 * value in a fresh instance right away.
 */
package app.game.ui;

import android.content.res.ColorStateList;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.game3.GameMode;
import app.menu.MenuBinding;
import app.support.AndroidHelpers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class NavSelectionCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final MenuFragment fragment;

    public NavSelectionCollector(MenuFragment menuFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = menuFragment;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each emission runs in a new instance, which stores the value in state.
        NavSelectionCollector navSelectionCollector = (NavSelectionCollector) create((GameMode) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        navSelectionCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NavSelectionCollector navSelectionCollector = new NavSelectionCollector(this.fragment, continuation);
        navSelectionCollector.state = obj;
        return navSelectionCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        GameMode gameMode = (GameMode) this.state;
        MenuFragment menuFragment = this.fragment;
        // The listener is detached while the selection is updated from the model
        MenuBinding menuBinding = menuFragment.binding;
        if (menuBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((BottomNavigationView) menuBinding.gameModes).setOnItemSelectedListener(null);
        MenuBinding menuBinding2 = menuFragment.binding;
        if (menuBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((BottomNavigationView) menuBinding2.gameModes).setSelectedItemId(gameMode.viewId);
        MenuBinding menuBinding3 = menuFragment.binding;
        if (menuBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((BottomNavigationView) menuBinding3.gameModes).setItemActiveIndicatorColor(ColorStateList.valueOf(AndroidHelpers.getColor(menuFragment.requireContext(), gameMode.colorRes)));
        MenuBinding menuBinding4 = menuFragment.binding;
        if (menuBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((BottomNavigationView) menuBinding4.gameModes).setOnItemSelectedListener(menuFragment.insetsListener);
        return Unit.INSTANCE;
    }
}
