/*
 * Plays whole rounds through a real MainActivity under Robolectric. Each test calls play(), which
 * builds the activity, waits for the menu, the loaded scores and the map, then picks a mode and
 * presses Play. Answers are chosen by reading the view model's current item, so a test can be
 * right or wrong on purpose. wait() moves the paused main looper clock forward and then waits out
 * any map pan. savedRow reads the first emission of the Score flow to check what a round stored.
 */
package com.velrivan.mapgame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.velrivan.mapgame.database.ScoreDatabase;
import com.velrivan.mapgame.ui.fragments.GameFragment;
import com.velrivan.mapgame.ui.views.MapView;
import com.velrivan.provincesofcanada.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.locationtech.jts.geom.Coordinate;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.List;

import app.game2.GameResultDialog;
import app.game3.GameMode;
import app.game3.State;
import app.mapgame.GameViewModel;
import app.results.LevelResult;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import mapshapes.MapRegion;

/**
 * Rounds in every mode, the game's end, back in a game, and pause and restore, driven through
 * MainActivity with answers read from the app's own state.
 */
@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {
    /**
     * Set by play(), so every other helper needs play() to have run first in the test.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void freshApplicationState() throws ReflectiveOperationException {
        // Runs before play() builds the activity, so the cleared statics are rebuilt for this
        // test's own Application.
        Driver.freshProcess();
    }

    @Test
    public void statesRoundTakesTapsOnTheMapAndTheCheckButton() {
        play(R.id.mode_states);
        State asked = vm().currentItem;
        assertEquals(game().userConfigContext.getString(asked.nameResource), text(R.id.question_item));
        assertEquals(View.GONE, activity().findViewById(R.id.multi_choice_layout).getVisibility());
        // wrong stays null, and tap() then fails, only if every region shows the asked item.
        MapRegion wrong = null;
        for (MapRegion region : game().mapView.regions) {
            if (!region.state.equals(asked)) {
                wrong = region;
                break;
            }
        }
        tap(wrong.state);
        View check = activity().findViewById(R.id.check_button);
        assertEquals(View.VISIBLE, check.getVisibility());
        check.performClick();
        // a wrong answer costs a life (a heart goes) and names what was tapped
        assertEquals(2, vm().lives);
        assertEquals(View.GONE, game().getBinding().hpLayout.getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, game().getBinding().userHint.getVisibility());
        assertEquals(activity().getString(R.string.hint_clicked_wrong, activity().getString(wrong.state.nameResource)), text(R.id.user_hint));
        // Lets the hint's timeout pass; a wrong answer keeps the same item asked.
        wait(1100);
        assertEquals(View.GONE, game().getBinding().userHint.getVisibility());
        assertEquals(asked, vm().currentItem);

        tap(asked);
        activity().findViewById(R.id.check_button).performClick();
        wait(1100);
        // One right answer gives 1/13, while progress counts the item now being asked, so it reads
        // 2/13.
        assertEquals("Score: 1/13", text(R.id.user_score));
        assertEquals("2/13", text(R.id.game_progress));
        assertNotEquals(asked, vm().currentItem);
        assertEquals(game().userConfigContext.getString(vm().currentItem.nameResource), text(R.id.question_item));
        assertEquals(2, vm().lives);
    }

    @Test
    public void citiesRoundToTheEndSavesTheResultAndQuitShowsItInTheMenu() {
        play(R.id.mode_cities);
        assertEquals(View.VISIBLE, activity().findViewById(R.id.multi_choice_layout).getVisibility());
        for (Object option : game().gameController.buttons) {
            State state = (State) ((View) option).getTag();
            assertEquals(game().userConfigContext.getString(state.largestCityResource), ((TextView) option).getText().toString());
        }
        // Pushes the round past a minute, so the saved time has a minute digit, as in 61000 ms
        // shown as 1:01.
        wait(61_000);
        answerAll();
        assertEquals("Score: 13/13", dialogText(R.id.score));
        // This is the mode's first result in this test's database, so it counts as a new record.
        assertEquals(activity().getString(R.string.new_score_record), dialogText(R.id.result_comment));
        LevelResult saved = awaitSavedRow(GameMode.CITIES, 13);
        assertEquals(13, saved.maxScore);
        // The stored time is whole seconds, at least the 61 s waited.
        assertTrue(saved.time >= 61_000 && saved.time % 1000 == 0);
        assertEquals(String.format("Time: %d:%02d", saved.time / 60_000, saved.time / 1000 % 60), dialogText(R.id.time));

        // The negative button quits to the menu; progress reaches 100% because all 13 items were
        // answered.
        button(DialogInterface.BUTTON_NEGATIVE).performClick();
        Driver.await("the menu", () -> menu() != null && "100%".equals(text(R.id.progress_value)));
        assertEquals("stopped", vm().gameStateFlow.getValue());
        assertEquals(String.format("Best time: %d:%02d", saved.time / 60_000, saved.time / 1000 % 60), text(R.id.best_time));
        // the game's panels slide out with the game
        assertEquals(View.GONE, game().getBinding().scoreText.getVisibility());
    }

    @Test
    public void capitalsRoundEndsWhenTheLivesRunOut() {
        play(R.id.mode_capitals);
        for (Object option : game().gameController.buttons) {
            State state = (State) ((View) option).getTag();
            assertEquals(game().userConfigContext.getString(state.capitalResource), ((TextView) option).getText().toString());
        }
        State asked = vm().currentItem;
        // A wrong option costs a life and keeps the same item asked; three wrong answers take the
        // lives from 3 to 0.
        answer(false);
        assertEquals(2, vm().lives);
        assertEquals(asked, vm().currentItem);
        answer(false);
        answer(false);
        // The round ends with the result dialog shown, no points and no record comment.
        assertEquals("paused", vm().gameStateFlow.getValue());
        assertEquals("Score: 0/13", dialogText(R.id.score));
        assertEquals(activity().getString(R.string.game_end), dialogText(R.id.result));
        assertEquals("", dialogText(R.id.result_comment));
    }

    @Test
    public void flagsRoundsTryAgainAndANewBestTime() {
        play(R.id.mode_flags);
        assertEquals(View.VISIBLE, game().getBinding().imageMultiChoiceLayout.getRoot().getVisibility());
        assertEquals(View.GONE, activity().findViewById(R.id.multi_choice_layout).getVisibility());
        for (Object option : game().gameController.imageButtons) {
            State state = (State) ((View) option).getTag();
            // Each flag button must show the drawable of the flag of the item in its tag.
            assertEquals(state.flagRes, shadowOf((ImageView) option));
        }
        // Makes the first time long, so the retry, played without a wait, is surely faster.
        wait(30_000);
        answerAll();
        assertEquals(activity().getString(R.string.new_score_record), dialogText(R.id.result_comment));
        long firstTime = awaitSavedRow(GameMode.FLAGS, 13).time;

        // The positive button restarts the same mode; the dialog closes and the state becomes
        // restarted with score and lives reset.
        button(DialogInterface.BUTTON_POSITIVE).performClick();
        Driver.await("the restarted round", () -> dialog() == null && "restarted".equals(vm().gameStateFlow.getValue()));
        assertEquals("Score: 0/13", text(R.id.user_score));
        assertEquals(3, vm().lives);
        answerAll();
        // Same score as before but a shorter time gives the time-record comment, and the saved
        // row's time is then replaced by the faster one.
        assertEquals(activity().getString(R.string.new_time_record), dialogText(R.id.result_comment));
        Driver.await("the faster time saved", () -> savedRow(GameMode.FLAGS).time < firstTime);
    }

    @Test
    public void backDuringARoundReturnsToTheMenu() {
        play(R.id.mode_states);
        // Back from a round closes it and shows the menu, and the activity stays open.
        activity().getOnBackPressedDispatcher().onBackPressed();
        Driver.await("the menu", () -> menu() != null);
        assertEquals("stopped", vm().gameStateFlow.getValue());
        assertFalse(activity().isFinishing());
    }

    @Test
    public void stoppingTheActivityPausesTheRound() {
        play(R.id.mode_cities);
        // Three seconds played, then a minute with the activity stopped.
        wait(3000);
        controller.pause().stop();
        wait(60_000);
        controller.start().resume();
        ShadowLooper.idleMainLooper();
        // the minute away is not counted
        long elapsed = SystemClock.elapsedRealtime() - game().getBinding().chronometer.getBase();
        // elapsed is measured from the chronometer's base, so it stays between 3 and 4 seconds
        // only if the base moved forward by the time away.
        assertTrue("elapsed " + elapsed, elapsed >= 3000 && elapsed < 4000);
        assertEquals(View.VISIBLE, game().getBinding().chronometer.getVisibility());
    }

    @Test
    public void recreateKeepsTheTimeAndTheMapAndShowsTheResultOnce() {
        play(R.id.mode_capitals);
        wait(7000);
        float[] before = new float[9];
        // Indices 0, 2 and 5 of an Android Matrix are the x scale and the x and y translation,
        // compared after recreation with small tolerances.
        game().mapView.matrix.getValues(before);
        controller.recreate();
        // Waits for the new fragment's map to have a matrix and for the restored round to accept
        // an answer again.
        Driver.await("the restored round", () -> game().mapView.matrix != null && game().isInputEnabled);
        long elapsed = SystemClock.elapsedRealtime() - game().getBinding().chronometer.getBase();
        assertTrue("elapsed " + elapsed, elapsed >= 7000 && elapsed < 8000);
        float[] after = new float[9];
        game().mapView.matrix.getValues(after);
        assertEquals(before[0], after[0], 0.001f);
        assertEquals(before[2], after[2], 1f);
        assertEquals(before[5], after[5], 1f);

        // Ends the round, then recreates with the result dialog showing; exactly one
        // GameResultDialog must exist afterwards, so the restored game state does not add a second
        // one.
        answerAll();
        controller.recreate();
        Driver.await("the restored map", () -> game().mapView.matrix != null);
        int dialogs = 0;
        for (Fragment fragment : activity().getSupportFragmentManager().getFragments()) {
            dialogs += fragment instanceof GameResultDialog ? 1 : 0;
        }
        assertEquals(1, dialogs);
    }

    // --- driving the app

    private MainActivity activity() {
        return controller.get();
    }

    private GameFragment game() {
        // The game fragment sits in the main container for the whole test.
        return (GameFragment) activity().getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
    }

    private GameViewModel vm() {
        return game().getGameStateViewModel();
    }

    private Fragment menu() {
        // The menu sits in the overlay container and is null while a round is played.
        return activity().getSupportFragmentManager().findFragmentById(R.id.overlay_fragment_container);
    }

    private GameResultDialog dialog() {
        // Null while no result dialog is shown, which answerAll uses as its loop test.
        return (GameResultDialog) activity().getSupportFragmentManager().findFragmentByTag(GameResultDialog.Companion.getTag());
    }

    private String text(int id) {
        return ((TextView) activity().findViewById(id)).getText().toString();
    }

    private String dialogText(int id) {
        // Reads from the dialog's own window, not the activity's views.
        return ((TextView) dialog().requireDialog().findViewById(id)).getText().toString();
    }

    private View button(int which) {
        return ((AlertDialog) dialog().requireDialog()).getButton(which);
    }

    private void wait(int millis) {
        // Runs the main looper's tasks due within millis of fake time, then waits in real time for
        // a pan started by them.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        Driver.awaitPan(game().mapView);
    }

    private static int shadowOf(ImageView view) {
        // Returns the resource id the view's drawable was loaded from.
        return org.robolectric.Shadows.shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Starts MainActivity, picks the mode in the menu and presses Play. */
    private void play(int modeId) {
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Play is pressed only once the menu, the saved scores and the map matrix are all ready.
        Driver.await("the menu, the saved results and the map", () -> menu() != null
                && game().getGameViewModel().scores.getValue() != null && game().mapView.matrix != null);
        activity().findViewById(modeId).performClick();
        activity().findViewById(R.id.play_button).performClick();
        // The round has begun once the menu is gone and a question is shown.
        Driver.await("the round", () -> menu() == null && text(R.id.question_item).length() > 0);
        Driver.awaitPan(game().mapView);
    }

    /** Taps the centre of the state's region on the map, as a finger would. */
    private void tap(State state) {
        MapView map = game().mapView;
        for (MapRegion region : map.regions) {
            if (region.state.equals(state)) {
                // JTS's interior point lies inside the region, so the tap hits it and not a
                // neighbour.
                Coordinate inside = region.geometry.getInteriorPoint().getCoordinate();
                float[] point = {(float) inside.x, (float) inside.y};
                // Maps the point from map units to view pixels using the map's current matrix.
                map.matrix.mapPoints(point);
                long now = SystemClock.uptimeMillis();
                // A down and an up at the same point, 50 ms apart, make a single tap.
                map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
                map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point[0], point[1], 0));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Reached only when no region shows the given item.
        throw new AssertionError("no region for " + state.name);
    }

    /** Presses the option (text button or flag) that is, or is not, the asked item, then lets the round animation run. */
    private void answer(boolean right) {
        // Flags mode answers with image buttons; every other multiple-choice mode uses text
        // buttons.
        List options = GameMode.FLAGS.equals(vm().modeFlow.getValue()) ? game().gameController.imageButtons : game().gameController.buttons;
        for (Object option : options) {
            // With right true this picks the asked item's option; with right false, the first
            // option for another item.
            if (((View) option).getTag().equals(vm().currentItem) == right) {
                ((View) option).performClick();
                // 1300 ms covers the round animation, after which the next answer is taken.
                wait(1300);
                return;
            }
        }
        throw new AssertionError("no option to press");
    }

    private void answerAll() {
        // Answers right until the result dialog appears; the assertion fails if 13 answers have
        // not ended the round.
        for (int answers = 0; dialog() == null; answers++) {
            assertTrue("the round did not end", answers < 13);
            answer(true);
        }
    }

    private LevelResult savedRow(GameMode mode) {
        try {
            // Blocks for the flow's first emission, a snapshot of the table at that moment.
            List rows = (List) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> FlowKt.first(ScoreDatabase.Companion.getDatabase(activity()).scoreDao().getAllScores(), continuation));
            for (Object row : rows) {
                // Returns the level-1 row of the given mode, or null when none is stored.
                if (((LevelResult) row).level == 1 && ((LevelResult) row).mode == mode.index) {
                    return (LevelResult) row;
                }
            }
            return null;
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private LevelResult awaitSavedRow(GameMode mode, int score) {
        // The result is written in the background, so this polls until the row holds the expected
        // score.
        Driver.await("the saved row", () -> savedRow(mode).score == score);
        return savedRow(mode);
    }
}
