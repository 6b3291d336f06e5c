package insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.velrivan.mapgame.ui.fragments.GameFragment;

/**
 * Insets listener (merged family, id 16 is the one used): pads the game fragment's root by the
 * system bars, so no view sits under them.
 */
public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public final GameFragment fragment;
    public final int id;

    public WindowInsetsListener(GameFragment fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // 16: the view is the game root
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return windowInsets;
    }
}
