package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.HintManager;
import com.ixvonix.lib.PrefUtils;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import java.time.Duration;
import java.util.Calendar;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Check-in: checking today in gives the day's reward of the "checkin_reward" setting. */
@RunWith(RobolectricTestRunner.class)
public class CheckInActivityTest {
    private final FirebaseRemoteConfigManager config = FirebaseRemoteConfigManager.Companion.getInstance(RuntimeEnvironment.getApplication());

    @After
    public void forgetTheSetting() {
        config.configValues.remove("checkin_reward");
    }

    @Test
    public void checkingTodayInGivesItsHints() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        int today = day == Calendar.SUNDAY ? 7 : day - 1;
        shadowOf(Looper.getMainLooper()).idle(); // the start's fetch has brought the defaults
        config.configValues.put("checkin_reward", "{\"signInfoList\":[{\"dayIndex\":" + today + ",\"hintCount\":2}]}");
        int held = PrefUtils.getPreferences().getInt("prefRewardHintCount", HintManager.INSTANCE.getHintAmount());
        CheckInActivity checkIn = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        checkIn.findViewById(R.id.tv_check).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotNull(checkIn.getSupportFragmentManager().findFragmentByTag("rewardDialog"));
        assertEquals(held + 2, PrefUtils.getPreferences().getInt("prefRewardHintCount", 0));
        assertEquals(1, (int) checkIn.panel.adapter.getStatuses().get(today - 1));
    }
}
