/*
 * Turns the store's current achievements into the screen's list, moves the requested achievement
 * to the front, counts the reached ones, and hands everything to the adapter with the ad and hint
 * flags. onCreate wires the views and draws once through refreshUi. It then registers observers on
 * the billing view model's remove-ads and unlimited-hints data. The adapter's flags are recomputed
 * only when refreshUi runs.
 */
package com.norsalix.art.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AchievementStore;
import com.ixvonix.lib.LiveDataObserver;
import com.ixvonix.lib.PlanObserver;
import com.norsalix.art.model.Achievement;
import com.norsalix.art.view.AchievementAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The achievement screen: every achievement known to the app with the level it reached, opened
 * from My Works ("key_achievement_type" may name one to show first). Levels not reached are
 * dimmed unless hints are unlimited or every achievement is reached.
 */
public final class AchievementActivity extends BaseActivity {

    public static final String TAG = "AchievementActivity";
    public static final int ACHIEVEMENT_FLAG = 0;
    public static final int pageCode = 0;
    public static final String KEY_ACHIEVEMENT_TYPE = "key_achievement_type";

    public AchievementAdapter achievementAdapter;
    public RecyclerView rvAchievement;
    public TextView tvAchievedCount;

    public boolean removedAd;
    public boolean isUnlimitedHint;

    /** Whether every achievement has reached a level. */
    public boolean isAllUnlocked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievement);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvAchievedCount = findViewById(R.id.tv_achieved_count);
        rvAchievement = findViewById(R.id.rv_achievement);
        achievementAdapter = new AchievementAdapter(this);
        rvAchievement.setLayoutManager(new LinearLayoutManager(this));
        rvAchievement.setAdapter(achievementAdapter);
        refreshUi();

        mBillingViewModel.removeAdsState.observe(this, new PlanObserver(this, 0));
        mBillingViewModel.unlimitedHintsLiveData.observe(this, new LiveDataObserver(this, 0));
    }

    /** Shows the achievements as the store holds them now, the one asked for first. */
    public void refreshUi() {
        // The store's values are copied, so the sort below reorders this screen's own list and
        // never the store. Apart from that sort, the order follows the map's iteration.
        List<Achievement> all = new ArrayList<>(AchievementStore.achievements.values());
        Serializable type = getIntent().getSerializableExtra(KEY_ACHIEVEMENT_TYPE);
        if (type != null) {
            // The extra is matched by its toString form against each achievement's id.
            String id = type.toString();
            // The key is a boolean and false sorts first, so the matching id comes first.
            // List.sort is stable, so the rest keep their order; ids [a, b, c] with the extra "b"
            // give [b, a, c].
            all.sort((a, b) -> Boolean.compare(!id.equals(a.getId()), !id.equals(b.getId())));
        }
        int reached = 0;
        for (Achievement achievement : all) {
            if (achievement.getAchieveLevel() > 0) {
                reached++;
            }
        }
        // An empty store never counts as all unlocked, so nothing is undimmed by an empty list.
        // Three of three reached gives true; two of three gives false.
        isAllUnlocked = !all.isEmpty() && reached == all.size();
        tvAchievedCount.setText(getString(R.string.achievement_count, reached, all.size()));
        achievementAdapter.achievements = all;
        achievementAdapter.removedAd = removedAd;
        achievementAdapter.isUnlimitedHint = isUnlimitedHint;
        // Either flag lifts the dimming. The fields are copied as they are at this call, so a
        // later change reaches the adapter only on the next refreshUi.
        achievementAdapter.isUnlocked = isUnlimitedHint || isAllUnlocked;
        achievementAdapter.notifyDataSetChanged();
    }
}
