/*
 * Handles the menu's buttons with one class whose $id picks the action. 0 moves the level pager
 * back a page, 1 starts the level on the current page, 2 enters show mode, and any other value
 * opens the settings dialog. Starting a level or show mode updates GameViewModel state, logs it
 * and then removes the MenuFragment from its parent fragment manager. Each branch reads the
 * fragment's binding or view models at click time, not at construction.
 */
package app.game.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;

import app.game2.SettingsDialogFragment;
import app.mapgame.GameViewModel;
import app.mapgame.ScoreViewModel;
import app.menu.MenuBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Branch selector fixed at construction; MenuFragment passes 0 to 3.
     */
    public final int $id;
    public final MenuFragment fragment;

    public MenuClickListener(MenuFragment menuFragment, int i) {
        this.$id = i;
        this.fragment = menuFragment;
    }

    @Override
    public final void onClick(View view) {
        int id = this.$id;
        MenuFragment menuFragment = this.fragment;
        switch (id) {
            case 0: {
                // Previous level page
                MenuBinding menuBinding = menuFragment.binding;
                if (menuBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Object levelViewPager = menuBinding.levelViewPager;
                // ViewPager2.setCurrentItem throws while a fake drag is in progress, so the click
                // is ignored then.
                if (!((ViewPager2) levelViewPager).isFakeDragging()) {
                    // On the first page nothing happens; there is no wrap-around.
                    if (((ViewPager2) levelViewPager).getCurrentItem() != 0) {
                        MenuBinding menuBinding2 = menuFragment.binding;
                        if (menuBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ViewPager2 viewPager2 = (ViewPager2) menuBinding2.levelViewPager;
                        viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1, true);
                    }
                }
                return;
            }
            case 1: {
                // Starts the selected level once the results are loaded
                ViewModelLazy levelSelectViewModel$delegate = menuFragment.levelSelectViewModel$delegate;
                // A null scores value means the results are not loaded yet, and the click does
                // nothing.
                if (((ScoreViewModel) levelSelectViewModel$delegate.getValue()).scores.getValue() != null) {
                    GameViewModel gameViewModel = menuFragment.getGameViewModel();
                    // The page value from ScoreViewModel is passed as the level to load.
                    gameViewModel.loadLevel(((Number) ((ScoreViewModel) levelSelectViewModel$delegate.getValue()).getPage().getValue()).intValue());
                    // Each new game starts with no hints used.
                    gameViewModel.hintCount.setValue(0);
                    gameViewModel.gameState.setValue("started");
                    // Score (reset by loadLevel) and state are set before logState so that it logs the new values.
                    gameViewModel.logState();
                    FragmentManager fragmentManager = menuFragment.getParentFragmentManager();
                    FragmentTransaction backStackRecord = fragmentManager.beginTransaction();
                    // commit is asynchronous, so the menu is removed after the current click
                    // handling finishes.
                    backStackRecord.remove(menuFragment);
                    backStackRecord.commit();
                }
                return;
            }
            case 2: {
                // Opens the map in show mode
                GameViewModel gameViewModel = menuFragment.getGameViewModel();
                // Clears any region selected earlier before show mode begins.
                gameViewModel.selectedRegion.setValue(null);
                gameViewModel.gameState.setValue("show_mode_started");
                gameViewModel.logState();
                FragmentManager fragmentManager = menuFragment.getParentFragmentManager();
                FragmentTransaction backStackRecord = fragmentManager.beginTransaction();
                backStackRecord.remove(menuFragment);
                backStackRecord.commit();
                return;
            }
            default: {
                // The dialog is shown through the child fragment manager, so it belongs to this
                // fragment, under the companion's tag.
                new SettingsDialogFragment().show(menuFragment.getChildFragmentManager(), SettingsDialogFragment.Companion.getTag());
                return;
            }
        }
    }
}
