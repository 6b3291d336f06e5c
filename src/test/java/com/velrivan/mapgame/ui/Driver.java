package com.velrivan.mapgame.ui;

import androidx.lifecycle.ViewModelProvider;

import com.velrivan.mapgame.database.ScoreDatabase;
import com.velrivan.mapgame.ui.views.MapView;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import map.animation.PanTask;

import startup.Protobuf;

/** Test helper: runs the main looper until work that the app does on background threads has come back. */
public final class Driver {
    private Driver() {
    }

    /**
     * Statics outlive a test in Robolectric's sandbox; a new process starts without them. AndroidX's
     * AndroidViewModelFactory keeps the first test's Application, so later view models would read its
     * database and configuration.
     */
    public static void freshProcess() throws ReflectiveOperationException {
        Protobuf.instance = null;
        ScoreDatabase.instance = null;
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    /**
     * The map pans on a timer thread in real time, which the main looper's paused clock does not wait
     * for; a new pan copying the matrix while the last one still moves it throws in the shadow matrix.
     */
    public static void awaitPan(MapView map) {
        await("the map's pan", () -> !(map.scheduledTask instanceof PanTask)
                || ((PanTask) map.scheduledTask).stepCount >= ((PanTask) map.scheduledTask).steps);
    }

    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
