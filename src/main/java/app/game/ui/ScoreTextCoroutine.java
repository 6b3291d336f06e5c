/*
 * Shows a GameScore in the score text view as the score_with_max string, formatted with the
 * current score and the maximum score. create stores the score on a fresh instance, and invoke
 * runs it at once with Unit. The body has no suspension point.
 */
package app.game.ui;

import android.widget.TextView;

import com.velrivan.mapgame.ui.fragments.GameFragment;
import com.velrivan.provincesofcanada.R;

import kotlin.ResultKt;

import app.game3.GameScore;

public final class ScoreTextCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final GameFragment fragment;
    public Object scoreState;
    public ScoreTextCoroutine(GameFragment gameFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = gameFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScoreTextCoroutine) create((GameScore) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ScoreTextCoroutine scoreTextCoroutine = new ScoreTextCoroutine(this.fragment, continuation);
        scoreTextCoroutine.scoreState = obj;
        return scoreTextCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        GameScore gameScore = (GameScore) this.scoreState;
        GameFragment scoreTextCoroutine = this.fragment;
        TextView perf = scoreTextCoroutine.binding.scoreText;
        // Example: score 7 and maximum 10 are boxed and passed in that order to the string's two
        // placeholders.
        String string2 = scoreTextCoroutine.getString(R.string.score_with_max, new Object[]{new Integer(gameScore.score), new Integer(gameScore.maxScore)});
        perf.setText(string2);
        return kotlin.Unit.INSTANCE;
    }
}
