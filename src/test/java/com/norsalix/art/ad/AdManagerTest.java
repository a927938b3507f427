/*
 * Loads a rewarded ad into the "unlock" slot through AdManager.loadAd with a one-unit list, then
 * shows it with a listener that records "rewarded" and "closed" into events. isLoaded must be true
 * after the load and false after the show. A second showAd with nothing loaded must call only
 * onAdClosed, and within the call, since no idle follows it.
 */
package com.norsalix.art.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A rewarded ad loads through the ad SDKs, shows once and pays its reward. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * JUnit creates a new test object for each test method, so the list always starts empty.
     */
    private final List<String> events = new ArrayList<>();

    private AdManager.AdListener recorder() {
        return new AdManager.AdListener() {
            @Override public void onRewarded(int rewardAmount, String rewardType) { events.add("rewarded"); }
            @Override public void onAdClosed() { events.add("closed"); }
        };
    }

    @Test
    public void loadedRewardedAdShowsOnceWithReward() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.loadAd(activity, "unlock", Collections.singletonList("unlock"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdManager.isLoaded("unlock"));

        AdManager.showAd(activity, "unlock", Collections.singletonList("unlock"), recorder());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.contains("rewarded"));
        assertTrue(events.contains("closed"));
        assertFalse(AdManager.isLoaded("unlock"));

        // shown once: a second show finds no ad and closes without a reward
        events.clear();
        AdManager.showAd(activity, "unlock", Collections.singletonList("unlock"), recorder());
        // List equality also fixes the count: exactly one "closed" and no "rewarded".
        assertEquals(Collections.singletonList("closed"), events);
    }
}
