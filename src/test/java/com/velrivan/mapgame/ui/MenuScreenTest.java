/*
 * Runs MainActivity under Robolectric and checks the menu overlay against the view models, the
 * score database and the log. Results are written through the app's Room DAO on a worker thread,
 * and the level page's text views are then polled until they show those results. Ad calls are
 * counted from log lines tagged AdManager. The result dialog is shown directly with fixed
 * arguments, to test how the game's state changes close it. Many checks go through Driver.await
 * with a description, because the views change only after work the test does not drive step by
 * step.
 */
package com.velrivan.mapgame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velrivan.mapgame.database.ScoreDatabase;
import com.velrivan.provincesofcanada.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.game.ui.MenuFragment;
import app.game2.GameResultDialog;
import app.game3.GameMode;
import app.mapgame.GameViewModel;
import app.mapgame.ScoreViewModel;
import app.results.LevelResult;
import scores.ScoreDao;
import startup.Protobuf;

/** The start, the level menu, the game modes and back in the menu, driven through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {
    @Before
    public void freshProcess() throws ReflectiveOperationException {
        Driver.freshProcess();
    }

    @Test
    public void menuShowsSavedResultsFollowsTheModeAndBackLeaves() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Driver.await("the consent answer", () -> ads("initialize") > 0);
        // The start: the menu is up under its tag, consent was asked and the ads stand-in initialised.
        MenuFragment menu = (MenuFragment) activity.getSupportFragmentManager().findFragmentByTag(MenuFragment.Companion.getTag());
        assertNotNull(menu);
        assertSame(menu, activity.getSupportFragmentManager().findFragmentById(R.id.overlay_fragment_container));
        assertTrue(Protobuf.instance.requested.get());

        // The level page: two results stored through the app's DAO show on the level page in their mode.
        ScoreViewModel scores = (ScoreViewModel) activity.mainViewModel.getValue();
        Driver.await("the score rows", () -> scores.scores.getValue() != null);
        ScoreDao dao = ScoreDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication()).scoreDao();
        List rows = (List) scores.scores.getValue();
        // A States result of 7 in 125,400 ms and a Cities result of 13 in 61,000 ms take over
        // level 1's stored rows for those modes.
        List<LevelResult> results = List.of(result(rows, GameMode.STATES, 7, 125_400), result(rows, GameMode.CITIES, 13, 61_000));
        // Room refuses database work on the main thread unless that is allowed, so the insert runs
        // in a transaction on its own thread; join holds the test until the thread ends.
        Thread save = new Thread(() -> dao.db.runInTransaction(() -> dao.insertionAdapter.insert(results)));
        save.start();
        save.join();
        View page = menu.getView();
        TextView title = page.findViewById(R.id.level_name);
        TextView percentage = page.findViewById(R.id.progress_value);
        TextView bestTime = page.findViewById(R.id.best_time);
        // 125,400 ms is 2 min 5.4 s and shows as 2:05, so the fraction of a second is dropped.
        Driver.await("the saved States result", () -> "53%".equals(percentage.getText().toString()));
        assertEquals("Best time: 2:05", bestTime.getText().toString());
        assertEquals("Provinces and territories", title.getText().toString());
        // The only level has no neighbour page, so neither paging button shows.
        assertEquals(View.GONE, page.findViewById(R.id.prev_button).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.next_button).getVisibility());

        // The game mode: the bottom navigation picks the mode, and the page follows it.
        BottomNavigationView modes = page.findViewById(R.id.game_modes);
        GameViewModel game = (GameViewModel) activity.overlayViewModel.getValue();
        // Picking a mode changes the view model's mode flow, and the page shows that mode's row.
        // Cities shows 13 as 100% and 61,000 ms as 1:01; Flags has no stored result and shows 0%.
        modes.findViewById(R.id.mode_cities).performClick();
        Driver.await("the Cities page", () -> "100%".equals(percentage.getText().toString()));
        assertSame(GameMode.CITIES, game.modeFlow.getValue());
        assertEquals("Largest cities", title.getText().toString());
        assertEquals("Best time: 1:01", bestTime.getText().toString());
        modes.findViewById(R.id.mode_flags).performClick();
        Driver.await("the Flags page", () -> "0%".equals(percentage.getText().toString()));
        assertSame(GameMode.FLAGS, game.modeFlow.getValue());
        assertEquals("Flags", title.getText().toString());
        // The selected navigation item follows the mode, and its active indicator uses the app's
        // orange.
        assertEquals(R.id.mode_flags, modes.getSelectedItemId());
        assertEquals(activity.getColor(R.color.orange), modes.getItemActiveIndicatorColor().getDefaultColor());

        // Back in the menu leaves the app.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gameStateBringsTheMenuBackClosesTheResultAndTellsTheAds() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScoreViewModel scores = (ScoreViewModel) activity.mainViewModel.getValue();
        Driver.await("the consent answer and the score rows", () -> scores.scores.getValue() != null && ads("initialize") > 0);
        // Kept so the count after the second activity's setup can be compared with it.
        int initialized = ads("initialize");
        // A second activity of the same process asks for consent no more.
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(initialized, ads("initialize"));

        FragmentManager fragments = activity.getSupportFragmentManager();
        // Play removes the menu and logs the first report call.
        activity.findViewById(R.id.play_button).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(fragments.findFragmentByTag(MenuFragment.Companion.getTag()));
        assertEquals(1, ads("report"));
        GameResultDialog result = showResult(fragments);
        ((AlertDialog) result.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("restarted", ((GameViewModel) activity.overlayViewModel.getValue()).gameStateFlow.getValue());
        assertEquals(2, ads("report"));

        // The game stops while a result is open: the result closes and the menu comes back.
        showResult(fragments);
        ((GameViewModel) activity.overlayViewModel.getValue()).updateStateMachine();
        ShadowLooper.idleMainLooper();
        assertNull(fragments.findFragmentByTag(GameResultDialog.TAG));
        assertTrue(fragments.findFragmentById(R.id.overlay_fragment_container) instanceof MenuFragment);
    }

    @Test
    public void swipeOnTheMenuDragsThePagerAndTheReleaseSettlesIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View root = activity.getSupportFragmentManager().findFragmentByTag(MenuFragment.Companion.getTag()).getView();
        ViewPager2 pager = root.findViewById(R.id.level_view_pager);
        // A leftward swipe on the empty menu beside the pager.
        float x = pager.getLeft() - 16;
        float y = pager.getTop() + pager.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves of 15 px, 20 ms apart, take the finger 60 px left; the up event follows at
        // 120 ms at that position.
        for (int i = 1; i <= 4; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x - 15 * i, y, 0));
        }
        assertTrue(pager.isFakeDragging());
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 60, y, 0));
        ShadowLooper.idleMainLooper();
        // The one level has no page to go to: the pager settles back on it.
        assertFalse(pager.isFakeDragging());
        assertEquals(0, pager.getCurrentItem());
    }

    private static int ads(String call) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdManager")) {
            // Matching the call name plus a space keeps initialize from also counting lines for a
            // longer name that starts the same way.
            count += item.msg.startsWith(call + " ") ? 1 : 0;
        }
        return count;
    }

    /** The result dialog as the game's end shows it. */
    private static GameResultDialog showResult(FragmentManager fragments) {
        // Fixed arguments of 5 out of 13 in 90,000 ms; the tests only need the dialog to be open.
        Bundle args = new Bundle();
        args.putInt("score", 5);
        args.putInt("maxScore", 13);
        args.putLong("time", 90_000);
        GameResultDialog result = new GameResultDialog();
        result.setArguments(args);
        result.show(fragments, GameResultDialog.Companion.getTag());
        ShadowLooper.idleMainLooper();
        return result;
    }

    /** Level 1's stored row of the mode (one is made for each level and mode), with a new result. */
    private static LevelResult result(List rows, GameMode mode, int score, long time) {
        for (Object row : rows) {
            // Copies the stored row's level, mode and maxScore, sets the new score and time, and
            // carries over the stored id, so the saved result has the key of the row already
            // there.
            LevelResult old = (LevelResult) row;
            if (old.level == 1 && old.mode == mode.index) {
                LevelResult result = new LevelResult(1, mode.index, score, old.maxScore, time);
                result.id = old.id;
                return result;
            }
        }
        // Reached only when the score list has no level 1 row for this mode.
        throw new AssertionError("no row for level 1 in mode " + mode.index);
    }
}
