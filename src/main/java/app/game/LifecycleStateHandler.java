/*
 * Runs once for each lifecycle string it receives. create binds a fresh instance to the same
 * activity with the string in state, and invoke then runs its body straight away. The body never
 * suspends and always returns Unit, so the caller resumes at once. Strings other than the three
 * handled ones do nothing.
 */
package app.game;

import kotlin.Unit;

import kotlin.ResultKt;

import com.velrivan.mapgame.ui.MainActivity;

import kotlin.coroutines.Continuation;

import app.game2.GameResultDialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.log.Log2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine block run for each lifecycle state string of {@link MainActivity}:
 * "started" and "restarted" report the activity, "stopped" shows the overlay
 * and dismisses an open result dialog.
 */
public final class LifecycleStateHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public Object state;

    public LifecycleStateHandler(MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }
    @Override @SuppressWarnings("unchecked")
    public final Object invoke(final Object value, final Object completion) {
        // A value that is not a String fails here with a ClassCastException.
        return ((LifecycleStateHandler) create((java.lang.String) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        LifecycleStateHandler defense = new LifecycleStateHandler(this.activity, continuation);
        // Each run gets its own instance, so state is never shared between two emissions.
        defense.state = value;
        return defense;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        java.lang.String str = (java.lang.String) this.state;
        // The hash picks a case and equals confirms it, so another string with the same hash falls
        // through to break. A null state throws here.
        switch (str.hashCode()) {
            case -1897185151:
                if (str.equals("started")) {
                    Log2.getInstance().report(activity);
                    break;
                }
                break;
            case -1884319283:
                if (str.equals("stopped")) {
                    activity.showOverlay();
                    Fragment entry = activity.getSupportFragmentManager().findFragmentByTag(GameResultDialog.Companion.getTag());
                    DialogFragment resultDialog = null;
                    // The instanceof test skips a missing fragment and also ignores a fragment of
                    // another type registered under the same tag.
                    if (entry instanceof GameResultDialog) {
                        resultDialog = (GameResultDialog) entry;
                    }
                    if (resultDialog != null) {
                        resultDialog.dismiss();
                    }
                    break;
                }
                break;
            case -1858379026:
                if (str.equals("restarted")) {
                    Log2.getInstance().report(activity);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
