/*
 * Forwards touch events to the scale detector and then the gesture detector, but only while the
 * fragment's game is running. The three captured fields are null-checked first, so a missing one
 * throws before anything is forwarded.
 */
package app.game.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.velrivan.mapgame.ui.fragments.GameFragment;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class GameTouchListener implements View.OnTouchListener {
    public final GameFragment gameFragment;
    public final ScaleGestureDetector scaleGestureDetector;
    public final GestureDetector gestureDetector;
    public GameTouchListener(GameFragment gameFragment, ScaleGestureDetector scaleGestureDetector, GestureDetector gestureDetector) {
        this.gameFragment = gameFragment;
        this.scaleGestureDetector = scaleGestureDetector;
        this.gestureDetector = gestureDetector;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        GameFragment gameFragment = this.gameFragment;
        KProperty[] delegatedProperties = GameFragment.colorProperties;
        Intrinsics.checkNotNullParameter(gameFragment, "this$0");

        ScaleGestureDetector scaleGestureDetector = this.scaleGestureDetector;
        Intrinsics.checkNotNullParameter(scaleGestureDetector, "$scaleGestureDetector");

        GestureDetector gestureDetector = this.gestureDetector;
        Intrinsics.checkNotNullParameter(gestureDetector, "$gestureDetector");

        // When the game is not running, events are dropped. True is still returned, so each event
        // counts as consumed and the rest of the gesture keeps coming here.
        if (gameFragment.isGameRunning) {
            scaleGestureDetector.onTouchEvent(event);
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }
}
