/*
 * Click listener for two controls of MyWorksFragment, with the behaviour picked by the action
 * given at construction. Action 0 smoothly scrolls the achievement badge list toward the position
 * equal to the adapter's item count. Every other action moves the fragment's pager to page 1 with
 * animation, or, when page 1 is already showing, calls onSecondPageReselected.
 */
package com.ixvonix.lib;

import com.norsalix.art.view.AchievementAdapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norsalix.art.activity.fragment.MyWorksFragment;

public final class TabClickListener implements View.OnClickListener {
    public final int action;
    public final MyWorksFragment fragment;

    public TabClickListener(MyWorksFragment myWorksFragment, int i) {
        this.action = i;
        this.fragment = myWorksFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i;
        int i2 = this.action;
        MyWorksFragment myWorksFragment = this.fragment;
        switch (i2) {
            case 0:
                KotlinChecks.checkNotNullParameter(myWorksFragment, "this$0");
                AchievementAdapter achievementListAdapter = myWorksFragment.achievementAdapter;
                if (achievementListAdapter != null) {
                    i = achievementListAdapter.getItemCount();
                } else {
                    // Without an adapter the position is -1 and no scroll happens; an empty
                    // adapter gives 0.
                    i = -1;
                }
                if (i >= 0) {
                    RecyclerView recyclerView = myWorksFragment.achievementBadgeList;
                    if (recyclerView != null) {
                        recyclerView.smoothScrollToPosition(i);
                    }
                }
                return;
            default:
                KotlinChecks.checkNotNullParameter(myWorksFragment, "this$0");
                // A null pager ends in throwUninitializedPropertyAccessException, so the pager
                // must be set before any click reaches this branch.
                ViewPager viewPager = myWorksFragment.pager;
                if (viewPager != null) {
                    // For example, a click while on page 0 animates to page 1, and a second click
                    // finds page 1 and calls onSecondPageReselected instead.
                    if (viewPager.getCurrentItem() == 1) {
                        myWorksFragment.onSecondPageReselected();
                        return;
                    }
                    ViewPager viewPager2 = myWorksFragment.pager;
                    if (viewPager2 != null) {
                        viewPager2.setCurrentItem(1, true);
                        return;
                    } else {
                        KotlinChecks.throwUninitializedPropertyAccessException("pager");
                        throw null;
                    }
                }
                KotlinChecks.throwUninitializedPropertyAccessException("pager");
                throw null;
        }
    }
}
