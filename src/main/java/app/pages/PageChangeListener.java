/*
 * Runs each time the pager settles on a page. It first writes the selected level into the
 * level-select view model's page state, then reads the pager adapter's item count to decide
 * whether the previous and next buttons are shown.
 */
package app.pages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.game.ui.MenuFragment;
import app.mapgame.ScoreViewModel;
import app.menu.MenuBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Page callback of the menu's level pager (id 2): stores the selected level (page + 1) and shows
 * the previous and next buttons only where such a page exists.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MenuFragment fragment;
    public final int id;

    public PageChangeListener(MenuFragment fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public final void onPageSelected(int position) {
        // The stored level is position + 1, so page 0 stores 1.
        MenuFragment menuFragment = this.fragment;
        ((ScoreViewModel) menuFragment.levelSelectViewModel$delegate.getValue()).getPageState().setValue(Integer.valueOf(position + 1));
        MenuBinding binding = menuFragment.binding;
        // binding is null until the fragment has built its view; the Kotlin helper throws, so the
        // throw null after it is never reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView.Adapter adapter = ((ViewPager2) binding.levelViewPager).getAdapter();
        // A pager with no adapter counts as zero pages, which hides the next button. With 13
        // pages, position 0 hides prev, and position 12 hides next because 13 < 13 is false.
        int count = adapter == null ? 0 : adapter.getItemCount();
        binding.prevButton.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        binding.nextButton.setVisibility(position + 1 < count ? View.VISIBLE : View.GONE);
    }
}
