/*
 * Shows the saved progress for one level whenever the selected game mode or the list of results
 * changes. Each value arrives as a Pair of GameMode and a List of LevelResult. The first result
 * whose level equals the fragment's levelIndex and whose mode equals the mode's index drives the
 * percentage text, the progress bar's range, value and color, and the best-time text. When no
 * result matches, nothing is written, so the views keep what they last showed. The coroutine never
 * suspends: invoke copies the value into a new instance and runs invokeSuspend straight away.
 */
package app.game.ui;

import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velrivan.provincesofcanada.R;

import app.bindings.LevelItemBinding;
import app.game3.GameMode;
import app.results.LevelResult;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LevelProgressCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the value being processed, set by create; invokeSuspend casts it to Pair.
     */
    public Object state;
    public final LevelItemFragment fragment;

    public LevelProgressCollector(LevelItemFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The instance handed to onEach serves only as a template; each emission gets its own
        // copy, which carries the value in state.
        LevelProgressCollector levelProgressCollector = (LevelProgressCollector) create((Pair) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        levelProgressCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LevelProgressCollector levelProgressCollector = new LevelProgressCollector(this.fragment, continuation);
        levelProgressCollector.state = obj;
        return levelProgressCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z;
        LevelResult levelResult;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure; invoke always resumes with Unit, so this passes.
        ResultKt.throwOnFailure(obj);
        Pair pair = (Pair) this.state;
        GameMode gameMode = (GameMode) pair.getFirst();
        Iterator it = ((List) pair.getSecond()).iterator();
        // Finds the stored result for this fragment's level in the selected mode
        while (true) {
            if (!it.hasNext()) {
                levelResult = null;
                break;
            }
            Object next = it.next();
            LevelResult levelResult2 = (LevelResult) next;
            // Both keys must match; if several results match, the first in list order wins.
            if (levelResult2.level == this.fragment.levelIndex && levelResult2.mode == gameMode.index) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                levelResult = levelResult2;
                break;
            }
        }
        LevelResult levelResult3 = levelResult;
        if (levelResult3 != null) {
            LevelItemFragment levelItemFragment = this.fragment;
            LevelItemBinding levelItemBinding = levelItemFragment.binding;
            if (levelItemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = (TextView) levelItemBinding.progressValue;
            float score = levelResult3.score;
            int total = levelResult3.maxScore;
            // The float division keeps fractions and the int cast truncates: a score of 7 out of
            // 10 gives 70, and 2 out of 3 gives 66. With maxScore 0 a positive score gives
            // infinity, which the cast turns into Integer.MAX_VALUE, and 0 out of 0 gives NaN,
            // which the cast turns into 0.
            textView.setText(levelItemFragment.getString(R.string.score_percentage, Integer.valueOf((int) (score / total * 100))));
            LevelItemBinding levelItemBinding2 = levelItemFragment.binding;
            if (levelItemBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LinearProgressIndicator) levelItemBinding2.progressIndicator).setMax(total);
            LevelItemBinding levelItemBinding3 = levelItemFragment.binding;
            if (levelItemBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LinearProgressIndicator) levelItemBinding3.progressIndicator).setProgress(levelResult3.score);
            // The bar takes the selected mode's color, resolved against the current theme.
            int color = ResourcesCompat.getColor(levelItemFragment.getResources(), gameMode.colorRes, levelItemFragment.requireContext().getTheme());
            LevelItemBinding levelItemBinding4 = levelItemFragment.binding;
            if (levelItemBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LinearProgressIndicator) levelItemBinding4.progressIndicator).setIndicatorColor(color);
            // Dividing by 1000 drops the fraction: for example, 125400 becomes 125 seconds.
            long time = levelResult3.time / 1000;
            LevelItemBinding levelItemBinding5 = levelItemFragment.binding;
            if (levelItemBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView2 = (TextView) levelItemBinding5.bestTime;
            long secondsPerMinute = 60;
            // Whole minutes and the seconds left over are passed to the time format string: 125
            // seconds gives 2 and 5.
            textView2.setText(levelItemFragment.getString(R.string.time, Long.valueOf(time / secondsPerMinute), Long.valueOf(time % secondsPerMinute)));
        }
        return Unit.INSTANCE;
    }
}
