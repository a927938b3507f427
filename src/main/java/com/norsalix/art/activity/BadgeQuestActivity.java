/*
 * Hosts two fragment pages in a ViewPager and keeps two tab labels in step with them. A swipe or a
 * tab tap changes the page, and onPageSelected then calls showTab. The starting page comes from
 * the intent. The nested Companion builds that intent.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.ViewClickHandler2;
import com.norsalix.art.activity.fragment.BadgeQuestCollectedFragment;
import com.norsalix.art.activity.fragment.BadgeQuestListFragment;

/**
 * The badge quests: two pages, all badges and the collected ones ("extra_show_collected" opens on
 * the second).
 */
public final class BadgeQuestActivity extends BaseActivity {

    public static final String TAG = "BadgeQuestActivity";
    public static final int INIT_MARKER = 0;
    public static final int INIT_TRIGGER = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final String EXTRA_SHOW_COLLECTED = "extra_show_collected";

    public static final Companion Companion = new Companion();

    /** Builds the intents that open this screen. */
    public static final class Companion {
        private Companion() {
        }

        /** Opens the badge quests, on the collected page when showCollected. */
        public Intent newIntent(Context context, boolean showCollected) {
            return new Intent(context, BadgeQuestActivity.class).putExtra(EXTRA_SHOW_COLLECTED, showCollected);
        }
    }

    public ViewPager pager;
    public TextView tvTabAll;
    public TextView tvTabCollected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_badge_quest);
        findViewById(R.id.iv_back).setOnClickListener(new ViewClickHandler2(this, 3));
        tvTabAll = findViewById(R.id.tv_tab_all);
        tvTabCollected = findViewById(R.id.tv_tab_collected);
        pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return 2;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Position 1 is the collected page and any other position is the full list. The
                // pager asks for a fragment only when it has none for that position yet.
                return position == 1 ? new BadgeQuestCollectedFragment() : new BadgeQuestListFragment();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        tvTabAll.setOnClickListener(v -> pager.setCurrentItem(0, true));
        tvTabCollected.setOnClickListener(new ClickDispatcher(this, 9));
        // True opens the collected page (1); false or a missing extra opens the list (0).
        int start = getIntent().getBooleanExtra(EXTRA_SHOW_COLLECTED, false) ? 1 : 0;
        // When the start is page 0 the pager does not change, so no listener fires. That is why
        // showTab is called directly next.
        pager.setCurrentItem(start);
        showTab(start);
    }

    /** Marks the tab of the page as the one shown. */
    public void showTab(int position) {
        // For positions 0 and 1 exactly one label is selected.
        tvTabAll.setSelected(position == 0);
        tvTabCollected.setSelected(position == 1);
    }
}
