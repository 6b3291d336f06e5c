package app.game.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.intrinsics.Intrinsics;
import app.menu.MenuBinding;
import app.pager.FakeDragger;
import app.pager.ScrollEventAdapter;
import app.pager.ScrollEventValues;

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
            FakeDragger fakeDragger = ((ViewPager2) menuBinding.levelViewPager).mFakeDragger;
            ScrollEventAdapter scrollEventAdapter = fakeDragger.scrollEventAdapter;
            boolean fakeDragging = scrollEventAdapter.fakeDragging;
            if (fakeDragging) {
                if (scrollEventAdapter.adapterState != 1 || fakeDragging) {
                    scrollEventAdapter.fakeDragging = false;
                    scrollEventAdapter.updateScrollEventValues();
                    ScrollEventValues scrollValues = scrollEventAdapter.scrollValues;
                    // A zero offset means the pager sits exactly on a page. Selection is
                    // dispatched only if the page changed since the drag began, then the state
                    // goes idle (0). Otherwise the state is reported as settling (2).
                    if (scrollValues.offsetPx == 0) {
                        int position = scrollValues.position;
                        if (position != scrollEventAdapter.dragStartPosition) {
                            scrollEventAdapter.dispatchSelected(position);
                        }
                        scrollEventAdapter.dispatchStateChanged(0);
                        scrollEventAdapter.resetState();
                    } else {
                        scrollEventAdapter.dispatchStateChanged(2);
                    }
                }
                VelocityTracker velocityTracker = fakeDragger.velocityTracker;
                // Velocity is in pixels per second, capped at the pager's maximum.
                velocityTracker.computeCurrentVelocity(1000, fakeDragger.maximumVelocity);
                int xvel = (int) velocityTracker.getXVelocity();
                int yvel = (int) velocityTracker.getYVelocity();
                // When the fling is not taken, the pager is scrolled to the nearest snap page. A
                // zero distance needs no scroll.
                if (!fakeDragger.recyclerView.fling(xvel, yvel)) {
                    ViewPager2 viewPager2 = fakeDragger.viewPager;
                    View findSnapView = viewPager2.mPagerSnapHelper.findSnapView(viewPager2.mLayoutManager);
                    if (findSnapView != null) {
                        int[] calculateDistanceToFinalSnap = viewPager2.mPagerSnapHelper.calculateDistanceToFinalSnap(viewPager2.mLayoutManager, findSnapView);
                        int x = calculateDistanceToFinalSnap[0];
                        if (x != 0 || calculateDistanceToFinalSnap[1] != 0) {
                            viewPager2.mRecyclerView.c0(x, calculateDistanceToFinalSnap[1], false);
                        }
                    }
                }
            }
        }
        // Every event is consumed.
        return true;
    }
}
