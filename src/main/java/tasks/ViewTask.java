package tasks;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.game.ui.DrawerSetupCoroutine;
import app.game.ui.GameEndCoroutine;
import app.game.ui.GameStateCollector;
import app.game.ui.ZipPairCoroutine;
import app.mapgame.GameViewModel;

import com.velrivan.mapgame.ui.fragments.GameFragment;

import app.reflect.ObjectBox;

import kotlinx.coroutines.flow.FlowKt;

/**
 * Runnable posted on the map view (merged family, id 3 is the one used). 3 runs once the map is
 * bound and its saved view state restored: it hides the map's progress indicator and starts the
 * collectors that need the map, in the view lifecycle's scope: the visibility of the game's panels
 * (hintCountFlow: 0 on Play, 8 = GONE when a game stops; first, so that the game state's own
 * layout choices for the mode come after it), the game state (with the saved instance state to
 * restore from, for the first state only) and the (mode, level page) pair that colours the menu's
 * map.
 */
public final class ViewTask implements Runnable {
    public final GameFragment fragment;
    public final int id;
    public final Bundle savedState;

    public ViewTask(GameFragment fragment, int id, Bundle savedState) {
        this.fragment = fragment;
        this.id = id;
        this.savedState = savedState;
    }

    @Override
    public final void run() {
        // 3: the map is bound and restored
        GameFragment fragment = this.fragment;
        fragment.getBinding().mapProgressIndicator.setVisibility(View.GONE);
        GameViewModel gameViewModel = fragment.getGameStateViewModel();
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner());
        ObjectBox restoreHolder = new ObjectBox();
        restoreHolder.value = this.savedState;
        FlowKt.launchIn(FlowKt.onEach(gameViewModel.hintCountFlow, new DrawerSetupCoroutine(fragment, null)), scope);
        FlowKt.launchIn(FlowKt.onEach(gameViewModel.gameStateFlow, new GameStateCollector(fragment, restoreHolder, null)), scope);
        FlowKt.launchIn(FlowKt.onEach(FlowKt.combine(gameViewModel.modeFlow, fragment.getGameViewModel().getPage(), new ZipPairCoroutine(null)), new GameEndCoroutine(fragment, null)), scope);
    }
}
