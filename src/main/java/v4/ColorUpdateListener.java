package v4;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.view.View;

/**
 * Animator update listeners of the app, merged into one class; the id picks the behaviour.
 * Id 3 (GameButtonsController.animateTint) tints the view's background with the animated colour.
 */
public final class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final int id;

    public ColorUpdateListener(final View view, final int id) {
        this.view = view;
        this.id = id;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        switch (id) {
            case 3:
                view.setBackgroundTintList(ColorStateList.valueOf((Integer) animation.getAnimatedValue()));
                break;
        }
    }
}
