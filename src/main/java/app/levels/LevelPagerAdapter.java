/*
 * Supplies the level pager with one LevelItemFragment per entry of States.stateList and hands each
 * fragment its level number through an arguments bundle.
 */
package app.levels;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.game.ui.LevelItemFragment;
import app.game3.States;

/**
 * One LevelItemFragment page per level. Pages count from 0, levels from 1.
 */
public final class LevelPagerAdapter extends FragmentStateAdapter {
    public LevelPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final int getItemCount() {
        // An empty state list gives no pages, so the pager shows nothing.
        return States.stateList.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        LevelItemFragment fragment = new LevelItemFragment();
        Bundle args = new Bundle();
        // The "level" argument is one more than the page index, so page 0 gets level 1 and page 4
        // gets level 5.
        args.putInt("level", position + 1);
        fragment.setArguments(args);
        return fragment;
    }
}
