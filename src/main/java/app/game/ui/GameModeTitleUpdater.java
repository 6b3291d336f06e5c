/*
 * Sets a level screen's title to the name of the received game mode. It is a coroutine body built
 * with a LevelItemFragment; create hands in the mode and invokeSuspend maps each of STATES,
 * CITIES, CAPITALS and FLAGS to its string resource, then writes that string into the binding's
 * title view. Any other value throws IllegalStateException.
 */
package app.game.ui;

import android.widget.TextView;

import app.bindings.LevelItemBinding;
import app.game3.GameMode;
import com.velrivan.provincesofcanada.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class GameModeTitleUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object mode;
    public final LevelItemFragment fragment;

    public GameModeTitleUpdater(LevelItemFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        GameMode gameMode = (GameMode) mode;
        LevelItemFragment levelItemFragment = fragment;
        // The fragment's binding must already be set; if it is null, an
        // UninitializedPropertyAccessException is thrown rather than the update being skipped.
        LevelItemBinding levelItemBinding = levelItemFragment.binding;
        if (levelItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = (TextView) levelItemBinding.titleText;
        GameMode gameMode2 = GameMode.STATES;
        String string;
        if (Intrinsics.areEqual(gameMode, GameMode.STATES)) {
            string = levelItemFragment.getString(R.string.mode_states_full_name);
        } else if (Intrinsics.areEqual(gameMode, GameMode.CITIES)) {
            string = levelItemFragment.getString(R.string.mode_largest_cities);
        } else if (Intrinsics.areEqual(gameMode, GameMode.CAPITALS)) {
            string = levelItemFragment.getString(R.string.mode_capitals);
        } else {
            // A null mode also ends up here, since each areEqual test fails, so it is reported as
            // unknown.
            if (!Intrinsics.areEqual(gameMode, GameMode.FLAGS)) {
                throw new IllegalStateException("Unknown game mode");
            }
            string = levelItemFragment.getString(R.string.mode_flags);
        }
        textView.setText(string);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a per-value instance and runs it synchronously; nothing in the body suspends.
        GameModeTitleUpdater gameModeTitleUpdater = (GameModeTitleUpdater) create((GameMode) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        gameModeTitleUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        GameModeTitleUpdater gameModeTitleUpdater = new GameModeTitleUpdater(fragment, completion);
        gameModeTitleUpdater.mode = obj;
        return gameModeTitleUpdater;
    }
}
