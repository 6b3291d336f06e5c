package app.game.ui;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.graphics.Insets;
import app.intrinsics.Intrinsics;
import app.menu.MenuBinding;
import app.navigation.ItemSelectedListener;
import app.view.OnApplyWindowInsetsListener;
import app.view.WindowInsetsCompat;

/**
 * Window insets listener for the menu root. MenuFragment also uses an instance of it as the bottom
 * navigation's item-selected listener.
 */
public final class BottomInsetsListener implements OnApplyWindowInsetsListener, ItemSelectedListener {
    public final MenuFragment fragment;

    public BottomInsetsListener(MenuFragment menuFragment) {
        this.fragment = menuFragment;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        MenuFragment menuFragment = this.fragment;
        Intrinsics.checkNotNullParameter(view, "view");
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
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsetsCompat;
    }
}
