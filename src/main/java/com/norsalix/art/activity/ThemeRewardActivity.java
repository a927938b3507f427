/*
 * The screen reads the theme id from its intent and closes at once when the id is missing or is
 * already in the rewarded set. Otherwise it observes the theme through a ThemeDetailViewModel and
 * lists the theme's rewards in one text view. claim acts only after the theme has arrived. It
 * records the id before granting anything, so a theme pays out once even if claim runs twice.
 */
package com.norsalix.art.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.HintRewardViewModel;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.ThemeDetailViewModel;
import com.ixvonix.lib.ThemeDetailViewModelFactory;
import com.norsalix.art.model.Theme;
import com.norsalix.art.model.ThemeReward;

import java.util.HashSet;

/**
 * The rewards of a finished theme ("extra_theme_id"): its hints and ad tickets are granted on
 * claim, once per theme, the theme id being kept in "prefThemeRewardIdSet".
 */
public final class ThemeRewardActivity extends AppCompatActivity {
    public static final String PREF_THEME_REWARD_ID_SET = "prefThemeRewardIdSet";

    /**
     * Null until the view model delivers the theme. While it is null, claim returns without doing
     * anything, so an early tap on claim is lost rather than queued.
     */
    public Theme theme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String themeId = getIntent().getStringExtra("extra_theme_id");
        // Checked before any layout is set, so a missing id or an already rewarded theme closes
        // the screen without showing anything.
        if (themeId == null || PrefUtils.getStringSet(this, PREF_THEME_REWARD_ID_SET).contains(themeId)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_theme_reward);
        TextView tvReward = findViewById(R.id.tv_reward);
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        findViewById(R.id.btn_claim).setOnClickListener(v -> claim(themeId));
        new ViewModelProvider(this, new ThemeDetailViewModelFactory(getApplication(), themeId))
                .get(ThemeDetailViewModel.class).theme.observe(this, loaded -> {
                    theme = loaded;
                    StringBuilder text = new StringBuilder();
                    for (ThemeReward reward : loaded.getRewardList()) {
                        // Type 0 maps to the hints string and type 1 to the tickets string. Any
                        // other type gets 0 and is left out of the text, just as claim grants only
                        // these two types.
                        int label = reward.getRewardType() == 0 ? R.string.theme_reward_hints
                                : reward.getRewardType() == 1 ? R.string.theme_reward_tickets : 0;
                        if (label != 0) {
                            // A newline goes only between entries; for example, 5 hints and 2
                            // tickets give two lines with one break. A theme with no known reward
                            // types leaves the text empty.
                            if (text.length() > 0) {
                                text.append('\n');
                            }
                            text.append(getString(label, reward.getRewardCount()));
                        }
                    }
                    tvReward.setText(text);
                });
    }

    /** Grants the theme's hint and ad-ticket rewards and remembers the theme as rewarded. */
    public void claim(String themeId) {
        if (theme == null) {
            return;
        }
        HashSet<String> rewarded = PrefUtils.getStringSet(this, PREF_THEME_REWARD_ID_SET);
        // add returns false when the id is already stored, for example after a second tap, and the
        // screen then closes without granting anything.
        if (!rewarded.add(themeId)) {
            finish();
            return;
        }
        // The set is saved before any reward is granted, so the id is already recorded while the
        // view models add the hints and tickets.
        PrefUtils.putStringSet(this, PREF_THEME_REWARD_ID_SET, rewarded);
        for (ThemeReward reward : theme.getRewardList()) {
            if (reward.getRewardType() == 0) {
                new ViewModelProvider(this).get(HintRewardViewModel.class).addHints(reward.getRewardCount());
            } else if (reward.getRewardType() == 1) {
                new ViewModelProvider(this).get(AdTicketViewModel.class).addTickets(reward.getRewardCount());
            }
        }
        finish();
    }
}
