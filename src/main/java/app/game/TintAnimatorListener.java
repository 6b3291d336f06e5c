/*
 * Resets a view's background tint to one fixed colour whenever the animator it listens to ends or
 * is cancelled. animateTint attaches it with the flash's starting colour, so the view settles
 * there even if the flash is cut short.
 */
package app.game;

import android.animation.Animator;
import android.content.res.ColorStateList;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TintAnimatorListener implements Animator.AnimatorListener {
    public final View view;
    public final int color;

    public TintAnimatorListener(final View v, final int color) {
        this.view = v;
        this.color = color;
    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        view.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        view.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    @Override
    public final void onAnimationRepeat(final Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }
}
