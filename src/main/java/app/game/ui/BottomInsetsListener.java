/*
 * Fits the menu to the window insets and turns bottom-navigation taps into game modes, both for
 * the MenuFragment given at construction. Each callback reads that fragment's binding, so it can
 * run only after the fragment's view has been inflated; before that it throws
 * UninitializedPropertyAccessException. A mode picked here goes to the fragment's GameViewModel,
 * and NavSelectionCollector then shows that mode in the navigation bar.
 */
package app.game.ui;

import android.view.MenuItem;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import app.game3.GameMode;
import app.menu.MenuBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BottomInsetsListener implements OnApplyWindowInsetsListener, NavigationBarView.OnItemSelectedListener {
    public final MenuFragment fragment;

    public BottomInsetsListener(MenuFragment menuFragment) {
        this.fragment = menuFragment;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        MenuFragment menuFragment = this.fragment;
        Intrinsics.checkNotNullParameter(view, "view");
        // Reads the insets for type mask 7 as one combined Insets value, which is then split
        // between the root and the navigation view.
        Insets insets = windowInsetsCompat.getInsets(7);
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        // The root takes the side and top insets, the bottom navigation takes the bottom one
        view.setPadding(insets.left, insets.top, insets.right, 0);
        MenuBinding menuBinding = menuFragment.binding;
        if (menuBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((BottomNavigationView) menuBinding.gameModes).setPadding(0, 0, 0, insets.bottom);
        // The insets are returned unconsumed, so they are still passed on to child views.
        return windowInsetsCompat;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The selected item picks the game mode with the same view id.
        for (Object mode : GameMode.ALL) {
            GameMode gameMode = (GameMode) mode;
            if (gameMode.viewId == item.getItemId()) {
                this.fragment.getGameViewModel().setMode(gameMode);
                break;
            }
        }
        // Returns true even when no mode matched, which tells the navigation view to show the
        // tapped item as selected.
        return true;
    }
}
