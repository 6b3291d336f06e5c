/*
 * Applies each game state string, such as started, restarted, paused, stopped or
 * show_mode_started, to a GameFragment's map, buttons, timer and panels. It is a coroutine body
 * built with the fragment and an ObjectBox whose value, when set, is a Bundle of restore data;
 * create hands in the state and invokeSuspend applies it without suspending. A first block draws
 * the question for a start, a restart or a pause with restore data. A labelled switch then does
 * the per-state work, and only started and restarted reach the shared start code for highlights,
 * lives and the chronometer. Last, the fragment's run, lock, timer and input flags are recomputed,
 * the wiki panel is shown or hidden, and the box is cleared.
 */
package app.game.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import app.game.GameButtonsController;
import app.game2.GameResultDialog;
import app.game3.GameMode;
import app.game3.MapMarker;
import app.game3.MapMarkers;
import app.game3.State;
import app.game3.States;
import app.mapgame.GameViewModel;
import app.reflect.ObjectBox;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.card.MaterialCardView;
import com.velrivan.mapgame.ui.fragments.GameFragment;
import com.velrivan.mapgame.ui.views.MapView;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import databinding.GameFragmentBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import mapshapes.MapPath;
import mapshapes.MapRegion;
import app.log.Log2;
import tasks.DeferredRunnable;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class GameStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The state string for this run; set by create and read once by invokeSuspend.
     */
    public Object state;
    public final GameFragment fragment;
    /**
     * Passed unchanged to every instance by create, so all runs share it; it holds a restore
     * Bundle or null and is cleared at the end of each run.
     */
    public final ObjectBox restoreHolder;

    public GameStateCollector(GameFragment fragment, ObjectBox restoreHolder, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.restoreHolder = restoreHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = (String) this.state;
        KProperty[] colorPropertyArr = GameFragment.colorProperties;
        GameFragment gameFragment = this.fragment;
        Log2.log("New game state received: " + gameFragment.getGameStateViewModel().describe());
        // The mode and current item are read once here and used by every branch below.
        GameMode gameMode = (GameMode) gameFragment.getGameStateViewModel().modeFlow.getValue();
        State state = gameFragment.getGameStateViewModel().currentItem;
        boolean areEqual = Intrinsics.areEqual(str, "started");
        ObjectBox objectBox = this.restoreHolder;
        // A pause only redraws the question when restoring; an ordinary pause leaves the board as
        // it is.
        if (areEqual || Intrinsics.areEqual(str, "restarted") || (Intrinsics.areEqual(str, "paused") && objectBox.value != null)) {
            MapView mapView = gameFragment.mapView;
            if (mapView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mapView");
                throw null;
            }
            // Every region returns to the default fill before the question is drawn.
            Iterator it = mapView.regions.iterator();
            while (it.hasNext()) {
                ((MapRegion) it.next()).fillColor = mapView.defaultFillColor;
            }
            gameFragment.showGameModeLayout(gameMode);
            gameMode.getClass();
            // Modes other than STATES ask through the button controller with text options; STATES
            // mode shows the item on the map instead.
            if (!Intrinsics.areEqual(gameMode, GameMode.STATES)) {
                GameButtonsController gameButtonsController = gameFragment.gameController;
                if (gameButtonsController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameController");
                    throw null;
                }
                boolean z = objectBox.value != null;
                // The current item must be non-null here, or checkNotNullParameter throws.
                Intrinsics.checkNotNullParameter(state, "gameItem");
                Log2.log("onItemChange: (item: " + state.name + ", gameMode: " + gameMode.index + ", restore: " + z + ")");
                gameButtonsController.binding.questionText.setText(gameButtonsController.context.getString(state.nameResource));
                GameViewModel gameViewModel = gameButtonsController.gameViewModel;
                // When restoring, the options already held in the view model's entries are reused
                // so the same choices reappear; otherwise new random options for this item and
                // mode replace them.
                if (!z) {
                    ArrayList arrayList = GameButtonsController.pickRandomOptions(state, gameMode);
                    gameViewModel.getClass();
                    gameViewModel.entries = arrayList;
                }
                gameButtonsController.bindOptions(gameViewModel.entries, gameMode);
            } else {
                GameFragment.showQuestionItem(gameFragment, state);
            }
            gameFragment.updateProgress(gameFragment.getGameStateViewModel().itemIndexRange, false);
        }
        // May be null; each use below either checks it or sits in a branch reached only when it is
        // set.
        Bundle valueContainer = (Bundle) objectBox.value;
        // Only "started" and "restarted" go on to the start code after the switch.
        startBlock:
        {
            // Dispatches on the string's hash, and each case confirms with equals, so a colliding
            // string leaves through break startBlock. A plain break exits only the switch and runs
            // the start code, while break startBlock skips it.
            switch (str.hashCode()) {
                case -1897185151:
                    if (str.equals("started")) {
                        break;
                    }
                    break startBlock;
                case -1884319283:
                    if (str.equals("stopped")) {
                        GameFragmentBinding gameFragmentBinding = gameFragment.binding;
                        if (gameFragmentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Stopping makes the check button inert and empties the progress bar; the
                        // start code sets clickable back to true.
                        gameFragmentBinding.checkButton.setClickable(false);
                        GameFragmentBinding gameFragmentBinding2 = gameFragment.binding;
                        if (gameFragmentBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        gameFragmentBinding2.progressIndicator.setProgress(0);
                        MapView mapView2 = gameFragment.mapView;
                        if (mapView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mapView");
                            throw null;
                        }
                        // Drops the marker data, resets the map's view state with null, then
                        // redraws.
                        mapView2.mapData = null;
                        mapView2.restoreViewState(null);
                        mapView2.invalidate();
                        // Without restore data, all regions are repainted and the view model's
                        // current page is highlighted in the mode's colour; with restore data this
                        // step is skipped.
                        if (valueContainer == null) {
                            MapView mapView3 = gameFragment.mapView;
                            if (mapView3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mapView");
                                throw null;
                            }
                            Iterator it2 = mapView3.regions.iterator();
                            while (it2.hasNext()) {
                                ((MapRegion) it2.next()).fillColor = mapView3.defaultFillColor;
                            }
                            gameFragment.highlightRegion(((Number) gameFragment.getGameViewModel().getPage().getValue()).intValue(), gameMode.colorRes);
                        }
                    }
                    break startBlock;
                case -1858379026:
                    if (str.equals("restarted")) {
                        break;
                    }
                    break startBlock;
                case -995321554:
                    if (str.equals("paused") && valueContainer != null) {
                        // The saved value is the elapsed chronometer time, and base = now -
                        // elapsed makes the chronometer show it again. Example: saved 42500 ms at
                        // now 100000 ms gives base 57500, and the display reads 42 s.
                        long j = valueContainer.getLong("chronometerStopTime");
                        GameFragmentBinding gameFragmentBinding3 = gameFragment.binding;
                        if (gameFragmentBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        long elapsedRealtime = SystemClock.elapsedRealtime() - j;
                        gameFragmentBinding3.chronometer.setBase(elapsedRealtime);
                        // Kept on the fragment while paused; the start code sets it back to null.
                        gameFragment.chronometerStopTime = Long.valueOf(j);
                        // The result dialog is only raised if none is already attached under its
                        // tag, so restoring with the dialog on screen does not open a second one.
                        if (gameFragment.getParentFragmentManager().findFragmentByTag(GameResultDialog.Companion.getTag()) == null) {
                            // The time is cut to whole seconds: 42500 becomes 42000.
                            gameFragment.finishGame(j - (j % 1000), gameMode);
                        }
                    }
                    break startBlock;
                case 862183399:
                    if (str.equals("show_mode_started")) {
                        // Marker names are resolved in the map language rather than the device
                        // language, through a context built from a copied configuration with that
                        // locale. The shared MARKERS entries are renamed in place.
                        List list = MapMarkers.MARKERS;
                        String str2 = gameFragment.mapLang;
                        if (str2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mapLang");
                            throw null;
                        }
                        Configuration configuration = new Configuration(gameFragment.getResources().getConfiguration());
                        configuration.setLocale(new Locale(str2));
                        Context context = gameFragment.requireContext().createConfigurationContext(configuration);
                        Iterator it3 = list.iterator();
                        while (it3.hasNext()) {
                            MapMarker mapMarker = (MapMarker) it3.next();
                            String string = context.getString(mapMarker.nameRes);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            mapMarker.name = string;
                        }
                        MapView mapView4 = gameFragment.mapView;
                        if (mapView4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mapView");
                            throw null;
                        }
                        mapView4.setMapData(list);
                        // Only a fresh show mode resets highlights, focuses the default largest
                        // city and selects it; when restoring, these steps are skipped.
                        if (valueContainer == null) {
                            MapView mapView5 = gameFragment.mapView;
                            if (mapView5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mapView");
                                throw null;
                            }
                            mapView5.resetHighlights();
                            State state2 = States.largestCityDefault;
                            MapView mapView6 = gameFragment.mapView;
                            if (mapView6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mapView");
                                throw null;
                            }
                            mapView6.focusItem(state2, 0.0f);
                            // Publishes the default city through selectedRegion, the same value a
                            // player's selection would set.
                            gameFragment.getGameStateViewModel().selectedRegion.setValue(state2);
                        }
                    }
                    break startBlock;
                default:
                    break startBlock;
            }
            // Reached only for started and restarted; level chooses which group of states is
            // highlighted below.
            int i = gameFragment.getGameStateViewModel().level;
            gameMode.getClass();
            // Outside STATES mode, the question item gets the selection colour and a task holding
            // this run's data is queued on the map view.
            if (!Intrinsics.areEqual(gameMode, GameMode.STATES)) {
                MapView mapView7 = gameFragment.mapView;
                if (mapView7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mapView");
                    throw null;
                }
                mapView7.setItemColor(state, gameFragment.getSelectedColor());
                View view = gameFragment.mapView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mapView");
                    throw null;
                }
                // Posting places the task on the view's message queue instead of running it now.
                view.post(new DeferredRunnable(gameFragment, str, valueContainer, state, 1));
            }
            // A fresh start resets highlights, lives and timer; with restore data, the saved timer
            // and lives are applied instead.
            if (valueContainer == null) {
                MapView mapView8 = gameFragment.mapView;
                if (mapView8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mapView");
                    throw null;
                }
                // A level equal to the number of groups is treated like level 0, which clears all
                // highlights; any other level selects group level-1. Example: level 2 selects the
                // regions listed in stateList[1], and only background path 1 keeps the default
                // fill.
                if (i == States.stateList.size()) {
                    i = 0;
                }
                if (i == 0) {
                    mapView8.resetHighlights();
                } else {
                    Iterator it4 = mapView8.regions.iterator();
                    while (it4.hasNext()) {
                        ((MapRegion) it4.next()).selected = false;
                    }
                    Iterator it5 = ((Iterable) ((List) States.stateList.get(i - 1))).iterator();
                    while (it5.hasNext()) {
                        ((MapRegion) mapView8.regions.get(((State) it5.next()).sourceIndex)).selected = true;
                    }
                    int i2 = 0;
                    // Manual index counter; the negative check only catches int overflow of the
                    // counter.
                    for (Object obj2 : mapView8.backgroundPaths) {
                        int i3 = i2 + 1;
                        if (i2 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        MapPath mapPath = (MapPath) obj2;
                        if (i2 == i - 1) {
                            mapPath.color = mapView8.defaultFillColor;
                        } else {
                            mapPath.color = mapView8.disabledFillColor;
                        }
                        i2 = i3;
                    }
                }
                // Only a fresh start in STATES mode focuses the map on the level's largest city;
                // the index level - 1 treats levels as counting from 1.
                if (Intrinsics.areEqual(gameMode, GameMode.STATES) && Intrinsics.areEqual(str, "started")) {
                    MapView mapView9 = gameFragment.mapView;
                    if (mapView9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mapView");
                        throw null;
                    }
                    GameViewModel gameStateViewModel = gameFragment.getGameStateViewModel();
                    mapView9.focusItem((State) States.largestCityList.get(gameStateViewModel.level - 1), 0.0f);
                }
                GameFragmentBinding gameFragmentBinding4 = gameFragment.binding;
                if (gameFragmentBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewGroup viewGroup = gameFragmentBinding4.hpLayout;
                Intrinsics.checkNotNullExpressionValue(viewGroup, "hpLayout");
                int childCount = viewGroup.getChildCount();
                // Children from index 1 up are shown again; child 0 is left as it is.
                for (int i4 = 1; i4 < childCount; i4++) {
                    viewGroup.getChildAt(i4).setVisibility(0);
                }
                GameFragmentBinding gameFragmentBinding5 = gameFragment.binding;
                if (gameFragmentBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                gameFragmentBinding5.chronometer.setBase(SystemClock.elapsedRealtime());
            } else {
                GameFragmentBinding gameFragmentBinding6 = gameFragment.binding;
                if (gameFragmentBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Same rule as the paused case: base = now - saved elapsed time.
                long j2 = SystemClock.elapsedRealtime() - valueContainer.getLong("chronometerStopTime");
                gameFragmentBinding6.chronometer.setBase(j2);
                GameFragmentBinding gameFragmentBinding7 = gameFragment.binding;
                if (gameFragmentBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewGroup viewGroup2 = gameFragmentBinding7.hpLayout;
                Intrinsics.checkNotNullExpressionValue(viewGroup2, "hpLayout");
                // Hides one child per life lost out of 3, starting at child 1. Example: lives 1
                // means 2 lost, so children 1 and 2 are hidden.
                int i5 = gameFragment.getGameStateViewModel().lives;
                if (i5 != 3) {
                    int i6 = 3 - i5;
                    if (1 <= i6) {
                        int i7 = 1;
                        while (true) {
                            viewGroup2.getChildAt(i7).setVisibility(8);
                            if (i7 == i6) {
                                break;
                            }
                            i7++;
                        }
                    }
                }
            }
            GameFragmentBinding gameFragmentBinding8 = gameFragment.binding;
            if (gameFragmentBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Fresh and restored starts both end with the check button clickable, the chronometer
            // running and visible, and no stored stop time.
            gameFragmentBinding8.checkButton.setClickable(true);
            GameFragmentBinding gameFragmentBinding9 = gameFragment.binding;
            if (gameFragmentBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            gameFragmentBinding9.chronometer.start();
            GameFragmentBinding gameFragmentBinding10 = gameFragment.binding;
            if (gameFragmentBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view2 = gameFragmentBinding10.chronometer;
            Intrinsics.checkNotNullExpressionValue(view2, "chronometer");
            view2.setVisibility(0);
            gameFragment.chronometerStopTime = null;
        }
        fragment.getGameStateViewModel();
        // The flags are recomputed for every state. isGameRunning and isLocked hold for show mode
        // and for start or restart in STATES mode. isInputEnabled holds for start or restart in the
        // other modes.
        boolean z2 = Intrinsics.areEqual(str, "started") || Intrinsics.areEqual(str, "restarted");
        boolean areEqual2 = Intrinsics.areEqual(str, "show_mode_started");
        gameFragment.isGameRunning = (z2 && Intrinsics.areEqual(gameMode, GameMode.STATES)) || areEqual2;
        gameFragment.isLocked = gameFragment.isGameRunning;
        // Unlike isGameRunning, the timer flag is set for start and restart in every mode.
        gameFragment.isTimerRunning = z2 || areEqual2;
        gameFragment.isInputEnabled = z2 && !Intrinsics.areEqual(gameMode, GameMode.STATES);
        GameFragmentBinding gameFragmentBinding11 = gameFragment.binding;
        if (gameFragmentBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialCardView materialCardView = (MaterialCardView) gameFragmentBinding11.wikiPanel.root;
        Intrinsics.checkNotNullExpressionValue(materialCardView, "getRoot(...)");
        // The wiki panel is visible only in show mode.
        materialCardView.setVisibility(areEqual2 ? 0 : 8);
        // Leaving show mode closes any image preview dialog found by its tag; the instanceof check
        // also covers the case where none is found.
        if (!Intrinsics.areEqual(str, "show_mode_started")) {
            Fragment findFragmentByTag = gameFragment.getParentFragmentManager().findFragmentByTag(ImagePreviewDialog.Companion.getTag());
            DialogFragment dialogFragment = findFragmentByTag instanceof ImagePreviewDialog ? (ImagePreviewDialog) findFragmentByTag : null;
            if (dialogFragment != null) {
                dialogFragment.dismiss();
            }
        }
        View view3 = gameFragment.mapView;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapView");
            throw null;
        }
        view3.invalidate();
        // Clearing the box here means restore data is applied by a single state change; later
        // states are handled as live input.
        objectBox.value = null;
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object obj2) {
        // Each value gets a fresh instance sharing the same fragment and restore box, which then
        // runs synchronously.
        GameStateCollector gameStateCollector = (GameStateCollector) create((String) value, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        gameStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        GameStateCollector gameStateCollector = new GameStateCollector(fragment, restoreHolder, completion);
        gameStateCollector.state = value;
        return gameStateCollector;
    }
}
