package app.fragment;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.velrivan.mapgame.ui.MainActivity;
import com.velrivan.mapgame.ui.fragments.GameFragment;

/**
 * Back handling, picked by id: 1 quits a game to the menu (as the result dialog's Quit does),
 * 2 leaves the app from the menu.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final int id;
    public final Fragment fragment;

    public BackPressedCallback(int id, Fragment fragment) {
        super(true);
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.id) {
            case 1: {
                GameFragment gameFragment = (GameFragment) this.fragment;
                gameFragment.getGameStateViewModel().updateStateMachine();
                ((MainActivity) gameFragment.requireActivity()).showOverlay();
                return;
            }
            default:
                this.fragment.requireActivity().finish();
        }
    }
}
