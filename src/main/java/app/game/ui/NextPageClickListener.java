/*
 * Moves the level pager forward one page with animation when the next button is clicked, as long
 * as no fake drag is running and a later page exists.
 */
package app.game.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.levels.LevelPagerAdapter;
import app.menu.MenuBinding;

import kotlin.jvm.internal.Intrinsics;

public final class NextPageClickListener implements View.OnClickListener {
    public final MenuFragment fragment;
    /**
     * Supplies the page count that limits the move.
     */
    public final LevelPagerAdapter adapter;

    public NextPageClickListener(MenuFragment menuFragment, LevelPagerAdapter levelPagerAdapter) {
        this.fragment = menuFragment;
        this.adapter = levelPagerAdapter;
    }

    @Override
    public final void onClick(View view) {
        MenuFragment menuFragment = this.fragment;
        LevelPagerAdapter levelPagerAdapter = this.adapter;
        MenuBinding menuBinding = menuFragment.binding;
        if (menuBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Object levelViewPager = menuBinding.levelViewPager;
        // ViewPager2.setCurrentItem throws while a fake drag is running, so the click is ignored
        // then.
        boolean isDragging = ((ViewPager2) levelViewPager).isFakeDragging();
        if (!isDragging) {
            int i = ((ViewPager2) levelViewPager).getCurrentItem() + 1;
            // With 10 pages and page 9 showing, i is 10, which is not below 10, so the pager stays
            // on the last page.
            if (i < levelPagerAdapter.getItemCount()) {
                MenuBinding menuBinding2 = menuFragment.binding;
                if (menuBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewPager2) menuBinding2.levelViewPager).setCurrentItem(i, true);
            }
        }
    }
}
