/*
 * A Robolectric check that Discover's exhibition reward dialog grants exactly one hint or one ad
 * ticket, matching its tip text, and that closing it grants nothing more. Each round reads the
 * counts through fresh view models, shows the dialog on a bare FragmentActivity, idles so it
 * appears and grants, then compares tip and counts. It then taps the button and checks the dialog
 * is gone with the counts unchanged. Rounds repeat until both tips have been seen.
 */
package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.HintManager;
import com.ixvonix.lib.HintRewardViewModel;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Discover's exhibition reward: the dialog gives the hint or the ad ticket it names, once, and its button closes it. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverExhibitionRewardTest {
    @Test
    public void theRewardDialogGivesTheHintOrAdTicketItNames() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // the hints held live in one object for the whole process: start it from this test's stored count
        HintManager.INSTANCE.setRewardHintCount(HintManager.INSTANCE.getHintAmount());
        Set<String> seen = new HashSet<>();
        // the dialog draws a hint 7 times in 10, else an ad ticket: open it until both came
        for (int i = 0; i < 60 && seen.size() < 2; i++) {
            // Fresh view models read the stored counts each round, so each one reflects every
            // earlier grant.
            int hints = new HintRewardViewModel(app).hintCount.getValue();
            int tickets = new AdTicketViewModel(app).ticketCount.getValue();
            DiscoverExhibitionRewardDialogFragment dialog = new DiscoverExhibitionRewardDialogFragment();
            dialog.show(activity.getSupportFragmentManager(), "DiscoverExhibitionRewardDialog");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            String tip = ((TextView) dialog.requireView().findViewById(R.id.tv_tip)).getText().toString();
            seen.add(tip);
            // Any tip other than the hint tip must be the ad-card tip. Together the two tips
            // account for every draw.
            boolean hint = tip.equals(app.getString(R.string.discover_exhibition_hint_reward_tip));
            if (!hint) {
                assertEquals(app.getString(R.string.discover_exhibition_ad_card_reward_tip), tip);
            }
            // the counts the painting screen's hint button and the ad ticket unlocks read
            assertEquals(hints + (hint ? 1 : 0), (int) new HintRewardViewModel(app).hintCount.getValue());
            assertEquals(tickets + (hint ? 0 : 1), (int) new AdTicketViewModel(app).ticketCount.getValue());

            dialog.requireView().findViewById(R.id.tv_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("DiscoverExhibitionRewardDialog"));
            // Counts after closing equal those after showing: for example, 5 hints become 6 on a
            // hint draw and stay 6, so the button grants nothing again.
            assertEquals(hints + (hint ? 1 : 0), (int) new HintRewardViewModel(app).hintCount.getValue());
            assertEquals(tickets + (hint ? 0 : 1), (int) new AdTicketViewModel(app).ticketCount.getValue());
        }
        // Both tip texts must have come up, so both reward kinds were exercised.
        assertEquals(2, seen.size());
    }
}
