/*
 * Handles both buttons of the game result dialog: the positive one reloads the current level and
 * marks the game as restarted, while any other button advances the view model's state machine and
 * shows the main activity's overlay.
 */
package app.game2;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelLazy;

import com.velrivan.mapgame.ui.MainActivity;

import companion.DialogCompanion;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;

import app.mapgame.GameViewModel;

public final class GameResultClickListener implements DialogInterface.OnClickListener {
    public final GameResultDialog dialog;

    public GameResultClickListener(GameResultDialog gameResultDialog) {
        this.dialog = gameResultDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DialogCompanion companion = GameResultDialog.Companion;
        GameResultDialog gameResultDialog = this.dialog;
        Intrinsics.checkNotNullParameter(gameResultDialog, "this$0");
        ViewModelLazy lazy = gameResultDialog.viewModel;
        // -1 is the positive ("try again") button
        if (which == -1) {
            GameViewModel gameViewModel = (GameViewModel) lazy.getValue();
            gameViewModel.loadLevel(gameViewModel.level);
            MutableStateFlow gameState = gameViewModel.gameState;
            // Setting the empty value first makes collectors see a change even if the state
            // already held "restarted", since a state flow ignores a value equal to the current
            // one.
            gameState.setValue("");
            gameState.setValue("restarted");
            gameViewModel.logState();
            return;
        }
        ((GameViewModel) lazy.getValue()).updateStateMachine();
        ((MainActivity) gameResultDialog.requireActivity()).showOverlay();
    }
}
