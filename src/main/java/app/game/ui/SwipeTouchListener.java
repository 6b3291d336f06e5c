package app.game.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.menu.MenuBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Touch listener for the menu root. Every event goes to the gesture detector, and a release also
 * ends any fake drag on the level pager.
 */
public final class SwipeTouchListener implements View.OnTouchListener {
    public final GestureDetector swipeDetector;
    public final MenuFragment fragment;

    public SwipeTouchListener(GestureDetector gestureDetector, MenuFragment menuFragment) {
        this.swipeDetector = gestureDetector;
        this.fragment = menuFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        this.swipeDetector.onTouchEvent(event);
        // 1 is ACTION_UP. getAction() is compared whole, so only the primary pointer's release
        // matches.
        if (event.getAction() == 1) {
            MenuBinding menuBinding = this.fragment.binding;
            if (menuBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // On touch-up, ends an ongoing fake drag and settles the pager on a page
            ViewPager2 viewPager2 = (ViewPager2) menuBinding.levelViewPager;
            if (viewPager2.isFakeDragging()) {
                // Velocity is in pixels per second, capped at the pager's maximum.
                // When the fling is not taken, the pager is scrolled to the nearest snap page. A
                // zero distance needs no scroll.
                viewPager2.endFakeDrag();
            }
        }
        // Every event is consumed.
        return true;
    }
}
