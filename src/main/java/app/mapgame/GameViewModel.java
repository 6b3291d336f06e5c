/*
 * Holds one map-quiz session: the item list, current item, lives and level as plain fields, and
 * mode, game state, score, selected region and hint count as MutableStateFlows, each paired with a
 * read-only StateFlow view for observers. loadLevel swaps in a shuffled copy of one level's items
 * and resets the counters. advanceItem then walks that list one item per call while raising the
 * score. Game state is a string: pause sets it to "paused", and updateStateMachine returns the
 * running states to "stopped", both logging the change.
 */
package app.mapgame;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.game3.GameMode;
import app.game3.GameProgress;
import app.game3.GameScore;
import app.game3.State;
import app.game3.States;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.Collections;
import java.util.List;

import app.log.Log2;

public final class GameViewModel extends AndroidViewModel {
    /**
     * Initial hint count, restored by updateStateMachine when a started, paused or restarted game
     * stops.
     */
    public static final int STARTING_NUMBER_OF_HINTS = 8;
    public List<State> items;
    public final MutableStateFlow modeState;
    public final StateFlow modeFlow;
    public final MutableStateFlow gameState;
    public final StateFlow gameStateFlow;
    public final MutableStateFlow progressRange;
    public final StateFlow progressRangeFlow;
    public int lives;
    public State currentItem;
    /**
     * 1-based position of currentItem in items, with maxProgress equal to items.size(); after the
     * last advance it holds maxProgress + 1.
     */
    public GameProgress itemIndexRange;
    public final MutableStateFlow selectedRegion;
    public final StateFlow selectedRegionFlow;
    public final MutableStateFlow hintCount;
    public final StateFlow hintCountFlow;
    public List entries;
    public int level;

    public GameViewModel(Application application) {
        super(application);

        this.items = States.STATES;

        this.modeState = StateFlowKt.MutableStateFlow(GameMode.STATES);
        this.modeFlow = FlowKt.asStateFlow(this.modeState);
        this.gameState = StateFlowKt.MutableStateFlow("stopped");
        this.gameStateFlow = FlowKt.asStateFlow(this.gameState);
        // Score starts at 0 out of the full item count; loadLevel and advanceItem set new
        // GameScore values into this flow.
        this.progressRange = StateFlowKt.MutableStateFlow(new GameScore(0, this.items.size()));
        this.progressRangeFlow = FlowKt.asStateFlow(this.progressRange);
        this.lives = 3;
        this.currentItem = States.EMPTY;
        this.itemIndexRange = new GameProgress(1, this.items.size());
        this.selectedRegion = StateFlowKt.MutableStateFlow(null);
        this.selectedRegionFlow = FlowKt.asStateFlow(this.selectedRegion);
        this.hintCount = StateFlowKt.MutableStateFlow(Integer.valueOf(STARTING_NUMBER_OF_HINTS));
        this.hintCountFlow = FlowKt.asStateFlow(this.hintCount);
        this.entries = EmptyList.INSTANCE;
        this.level = 1;
    }

    /**
     * Builds a one-line summary for the log; the mode appears as its index, not its name.
     */
    public final String describe() {
        Object state = this.gameState.getValue();
        int state2 = this.level;
        int state3 = ((GameMode) this.modeState.getValue()).index;
        String state4 = this.currentItem.name;
        int state5 = this.itemIndexRange.progress;
        return "(game state: " + state + ", level: " + state2 + ", game mode: " + state3 + ", current item: " + state4 + ", progress: " + state5 + ")";
    }

    /**
     * Level is 1-based, so level 1 reads stateList index 0. A level outside the list, or an empty
     * level list, makes get throw. Hint count and game state are left as they are.
     */
    public final void loadLevel(int level) {
        Iterable levelItems = (Iterable) States.stateList.get(level - 1);

        List shuffled = CollectionsKt.toMutableList(levelItems);
        // The list from toMutableList is shuffled in place, so each load gives a new item order.
        Collections.shuffle(shuffled);

        this.items = shuffled;
        this.level = level;
        this.lives = 3;
        this.progressRange.setValue(new GameScore(0, this.items.size()));
        this.itemIndexRange = new GameProgress(1, this.items.size());
        this.currentItem = this.items.get(0);
        this.selectedRegion.setValue(null);
    }

    /**
     * Raises the score, moves to the next item and returns true, or returns false once the list is
     * used up. Trace with 5 items after loadLevel: calls 1 to 4 leave progress at 2 to 5 and
     * return true. Call 5 sets score 5 and progress 6, returns false and leaves currentItem on the
     * last item.
     */
    public final boolean advanceItem() {
        MutableStateFlow progressRange = this.progressRange;
        progressRange.setValue(new GameScore(((GameScore) progressRange.getValue()).score + 1, this.items.size()));

        int currentItemIndex = this.itemIndexRange.progress;
        int maxProgress = this.itemIndexRange.maxProgress;
        int nextItemIndex = currentItemIndex + 1;
        // Stored before the bounds check, so progress stays past the end after a false return.
        this.itemIndexRange = new GameProgress(nextItemIndex, maxProgress);
        if (nextItemIndex > maxProgress) {
            return false;
        } else {
            // Progress is 1-based, hence the -1 when indexing items.
            this.currentItem = this.items.get(nextItemIndex - 1);
            return true;
        }
    }

    public final void logState() {
        Log2.log("Game state changed: " + this.gameState.getValue());
    }

    public final void pause() {
        this.gameState.setValue("paused");
        this.logState();
    }

    /**
     * Only updates the mode flow; game state and items are not touched.
     */
    public final void setMode(GameMode mode) {
        this.modeState.setValue(mode);
    }

    /**
     * Matches the current state string by hashCode first, then by equals to rule out a hash
     * collision. "paused", "started" and "restarted" pick action 0, and "show_mode_started" picks
     * 1. Any other value, such as "stopped", keeps -1 and changes nothing. A null state would
     * throw at hashCode.
     */
    public final void updateStateMachine() {
        MutableStateFlow state = this.gameState;
        String value = (String)state.getValue();
        byte action = -1;
        switch (value.hashCode()) {
            case -995321554:
                if (value.equals("paused")) {
                    action = 0;
                }
                break;
            case -1897185151:
                if (value.equals("started")) {
                    action = 0;
                }
                break;
            case -1858379026:
                if (value.equals("restarted")) {
                    action = 0;
                }
                break;
            case 862183399:
                if (value.equals("show_mode_started")) {
                    action = 1;
                }
        }

        // A running game is stopped and its hints reset; leaving show mode keeps the hint count.
        switch(action) {
            case 0:
                this.selectedRegion.setValue(null);
                this.hintCount.setValue(STARTING_NUMBER_OF_HINTS);
                state.setValue("stopped");
                this.logState();
                return;
            // No return is needed here because the empty default follows, so falling through ends
            // the method.
            case 1:
                this.selectedRegion.setValue(null);
                state.setValue("stopped");
                this.logState();
            default:
        }
    }
}
