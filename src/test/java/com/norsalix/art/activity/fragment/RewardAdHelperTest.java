/*
 * Checks the hint reward paid from AddWidgetActivity under Robolectric. openFromAddWidget places a
 * NewPicsWidgetProvider widget through the shadow AppWidgetManager, builds the screen and clicks
 * cl_hint. It returns the RewardAdHelper found under the tag widget_hint_reward and hands the
 * activity back through a one-element array. rewardHints reads prefRewardHintCount, and each test
 * compares it before and after a click. MaxRewardedAd.failLoadsForTest switches rewarded loads to
 * failing; the @After turns that off again, so one test's setting never reaches the next.
 */
package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.view.View;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.HintManager;
import com.ixvonix.lib.PrefUtils;
import com.norsalix.art.activity.AddWidgetActivity;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.widget.NewPicsWidgetProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The widget's hint reward: the dialog's rewarded ad pays the hints, a failed load says so and pays nothing;
 * the add-widget screen's own ad button pays the remote config's reward.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardAdHelperTest {
    @After
    public void loadAdsAgain() {
        MaxRewardedAd.failLoadsForTest(false);
    }

    /** A placed widget, then the add-widget screen's hint button: the reward dialog opens. */
    private static RewardAdHelper openFromAddWidget(AddWidgetActivity[] host) {
        // The widget exists in the shadow manager before the activity is built, so it is already
        // placed during setup.
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
                .createWidget(NewPicsWidgetProvider.class, android.R.layout.simple_list_item_1);
        AddWidgetActivity activity = Robolectric.buildActivity(AddWidgetActivity.class).setup().get();
        host[0] = activity;
        activity.findViewById(R.id.cl_hint).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RewardAdHelper dialog = (RewardAdHelper) activity.getSupportFragmentManager().findFragmentByTag("widget_hint_reward");
        assertNotNull(dialog);
        return dialog;
    }

    private static int rewardHints() {
        // When the key is absent the default keeps the before and after reads comparable; the
        // tests only look at their difference.
        return PrefUtils.getPreferences().getInt("prefRewardHintCount", HintManager.INSTANCE.getHintAmount());
    }

    @Test
    public void watchedAdGrantsTheHints() {
        AddWidgetActivity[] host = new AddWidgetActivity[1];
        RewardAdHelper dialog = openFromAddWidget(host);
        int before = rewardHints();

        dialog.requireView().findViewById(R.id.tv_watch).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // dialog.amount is read after the click, so the rise must equal the dialog's own amount;
        // PREF_REWARDED must be set and the dialog removed as well.
        assertEquals(before + dialog.amount, rewardHints());
        assertTrue(PrefUtils.getBoolean(host[0], AddWidgetActivity.PREF_REWARDED, false));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void failedLoadTellsTheUserAndGrantsNothing() {
        MaxRewardedAd.failLoadsForTest(true);
        AddWidgetActivity[] host = new AddWidgetActivity[1];
        RewardAdHelper dialog = openFromAddWidget(host);
        int before = rewardHints();

        dialog.requireView().findViewById(R.id.tv_watch).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(host[0].getString(R.string.toast_message_reward_fail), ShadowToast.getTextOfLatestToast());
        // After the failed load the loading view must be hidden again while the dialog stays
        // added.
        assertEquals(View.GONE, dialog.loadingView.getVisibility());
        assertEquals(before, rewardHints());
        assertTrue(dialog.isAdded());
    }

    @Test
    public void theScreensAdButtonGrantsTheConfiguredReward() {
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
                .createWidget(NewPicsWidgetProvider.class, android.R.layout.simple_list_item_1);
        AddWidgetActivity activity = Robolectric.buildActivity(AddWidgetActivity.class).setup().get();
        // Idled before the count is read, so anything the setup posted has settled first.
        shadowOf(Looper.getMainLooper()).idle();
        int before = rewardHints();

        activity.findViewById(R.id.tv_watch_ad).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The expected rise is the second value of the remote config's pair, taken as an int.
        assertEquals(before + FirebaseRemoteConfigManager.Companion.getInstance().getConfigPair().second.intValue(), rewardHints());
        assertTrue(PrefUtils.getBoolean(activity, AddWidgetActivity.PREF_REWARDED, false));
        assertFalse(activity.hintView.isSelected());
    }
}
