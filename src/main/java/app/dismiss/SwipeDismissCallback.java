/*
 * Drives a horizontal swipe-to-dismiss drag for the view handled by a SwipeDismissBehavior,
 * reading its direction, alpha distances, threshold, drag helper and listener. On capture it
 * records the pointer and the view's left edge, and later steps measure against that startLeft.
 * Clamping keeps the view within one width of startLeft, moving the view fades it, and release
 * either settles it back at startLeft or one width to one side. Vertical movement stays pinned to
 * the current top.
 */
package app.dismiss;

import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.w0_2;

import com.google.android.material.behavior.SwipeDismissBehavior;

import support.DragCallback;

public final class SwipeDismissCallback extends DragCallback {
    public final SwipeDismissBehavior swipeBehavior;
    /**
     * -1 means no pointer holds the view, so tryCaptureView accepts any pointer. Otherwise it
     * accepts only this one, and release resets the value to -1.
     */
    public int activePointerId = -1;
    /**
     * Left edge at capture time, used as the origin for fading, clamping, the release distance and
     * the settle target.
     */
    public int startLeft;
    public SwipeDismissCallback(SwipeDismissBehavior swipeBehavior) {
        this.swipeBehavior = swipeBehavior;
    }

    @Override
    public final void onViewCaptured(View view, int i) {
        activePointerId = i;
        startLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = swipeBehavior;
            // The behavior's flag is true only while the parent call runs and is reset right after
            // it.
            swipeDismissBehavior.requestingDisallowInterceptTouchEvent = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.requestingDisallowInterceptTouchEvent = false;
        }

    }

    @Override
    public final void onViewDragStateChanged(int i) {
        swipeBehavior.getClass();
    }

    @Override
    public final void onViewPositionChanged(View view, int i, int i2) {
        float targetAlpha;
        float fraction;
        float width = (float) view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = swipeBehavior;
        // Example: width 200 with fractions 0.1 and 0.6 gives 20 and 120 px, so a drag of 70 px
        // gives fraction 0.5 and alpha 0.5.
        float startAlphaSwipeDistance = swipeDismissBehavior.alphaStartSwipeDistance * width;
        float endAlphaSwipeDistance = (float) view.getWidth() * swipeDismissBehavior.alphaEndSwipeDistance;
        float dx = (float) Math.abs(i - startLeft);

        // If both distances are equal, dx is either at most the start or at least the end, so the
        // middle branch with its division cannot run.
        if (dx <= startAlphaSwipeDistance) {
            targetAlpha = 1.0f;
        } else if (dx >= endAlphaSwipeDistance) {
            targetAlpha = 0.0f;
        } else {
            fraction = (dx - startAlphaSwipeDistance) / (endAlphaSwipeDistance - startAlphaSwipeDistance);
            targetAlpha = Math.min(Math.max(0.0f, 1.0f - fraction), 1.0f);
        }

        view.setAlpha(targetAlpha);
    }

    @Override
    public final void onViewReleased(View view, float f, float f2) {
        int targetX;
        boolean dismissing = false;
        // Release frees the view, so the next capture may come from any pointer.
        activePointerId = -1;

        int childWidth = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = swipeBehavior;
        // A non-zero horizontal fling decides by direction alone, whatever the distance. With no
        // fling, the dragged distance decides.
        if (f != 0.0f) {
            boolean rtl = view.getLayoutDirection() == 1;

            int swipeDirection = swipeDismissBehavior.swipeDirection;
            // Direction 2 dismisses on any fling. Direction 0 dismisses only on a fling toward the
            // end, which is positive velocity unless the layout direction is 1, and direction 1
            // dismisses only on a fling the other way.
            if (swipeDirection == 2) {
                dismissing = true;
            } else if (swipeDirection != 0) {
                if (swipeDirection == 1) {
                    if (rtl) {
                        if (f > 0.0f) {
                            dismissing = true;
                        }
                    } else {
                        if (f < 0.0f) {
                            dismissing = true;
                        }
                    }
                }
            } else {
                if (rtl) {
                    if (f < 0.0f) {
                        dismissing = true;
                    }
                } else {
                    if (f > 0.0f) {
                        dismissing = true;
                    }
                }
            }
        } else {
            int distance = view.getLeft() - startLeft;
            // Example: width 200 and threshold 0.5 give 100, so a drag of 120 px either way
            // dismisses and one of 80 px snaps back.
            int dismissThreshold = Math.round((float) view.getWidth() * swipeDismissBehavior.dragDismissThreshold);
            dismissing = Math.abs(distance) >= dismissThreshold;
        }

        if (dismissing) {
            // Fling left, or already dragged left of the start: settle off the left edge
            targetX = f < 0.0f || view.getLeft() < startLeft ? startLeft - childWidth : startLeft + childWidth;
        } else {
            targetX = startLeft;
        }

        // settleCapturedViewAt returns true while the view still has to move, and the posted w0_2
        // gets the behavior, the view and the outcome.
        if (swipeDismissBehavior.viewDragHelper.settleCapturedViewAt(targetX, view.getTop())) {
            view.postOnAnimation(new w0_2(swipeDismissBehavior, view, dismissing));
        } else if (dismissing && swipeDismissBehavior.listener != null) {
            // Already at the target: report the dismissal at once.
            swipeDismissBehavior.listener.onDismiss(view);
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int i) {
        // A second pointer cannot take over a view another pointer already holds, and the behavior
        // must also allow the view.
        return (activePointerId == -1 || activePointerId == i) && swipeBehavior.canSwipeDismissView(view);
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int i) {
        int minX, maxX;
        int width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = swipeBehavior;
        boolean rtl = view.getLayoutDirection() == 1;

        int swipeDirection = swipeDismissBehavior.swipeDirection;
        // The range follows the fling rule: one width toward the permitted side only, or both
        // sides for any other direction value. Example: layout direction not 1, direction 0,
        // startLeft 10 and width 200 give 10..210, so a request for -30 becomes 10.
        if (swipeDirection != 0) {
            if (swipeDirection != 1) {
                minX = startLeft - width;
                maxX = startLeft + width;
            } else if (rtl) {
                minX = startLeft;
                maxX = startLeft + width;
            } else {
                minX = startLeft - width;
                maxX = startLeft;
            }
        } else if (rtl) {
            minX = startLeft - width;
            maxX = startLeft;
        } else {
            minX = startLeft;
            maxX = startLeft + width;
        }

        return Math.min(Math.max(minX, i), maxX);
    }

    @Override
    public final int clampViewPositionVertical(View view, int i) {
        // Returns the current top, so the drag only moves the view horizontally.
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        // The view's width is reported to the drag helper as the horizontal range.
        return view.getWidth();
    }

}
