/*
 * Starts MainActivity under Robolectric and checks which fragments hold its two containers: the
 * game fragment fills the main one and the menu sits in the overlay one.
 */
package com.velrivan.mapgame.ui;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.velrivan.mapgame.ui.fragments.GameFragment;
import com.velrivan.provincesofcanada.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.game.ui.MenuFragment;

/** The README's start command: MainActivity opens on the menu over the game's map. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {
    @Test
    public void startShowsTheMenuOverTheGame() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setup can leave posted work queued, so the main looper is drained before either
        // container is looked up.
        ShadowLooper.idleMainLooper();
        Fragment main = activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
        Fragment overlay = activity.getSupportFragmentManager().findFragmentById(R.id.overlay_fragment_container);
        assertTrue(main instanceof GameFragment);
        assertTrue(overlay instanceof MenuFragment);
    }
}
