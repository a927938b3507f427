/*
 * Robolectric checks of a theme's picture grid against BackendRule's backend. In the first test,
 * tapping a picture shows the unlock dialog, which waits for its ad; watching it opens the
 * painting screen and raises the placement's watched count by one. rewardScreensOpened builds the
 * screen for a theme id, keeps idling until a second after the theme's tasks loaded, then counts
 * queued ThemeRewardActivity starts. That count must be 0 for an unknown theme and exactly 1 once
 * both mandala pictures are marked done.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AdRewardTracker;
import com.ixvonix.lib.LoadState;
import com.ixvonix.lib.PagedResult;
import com.ixvonix.lib.TaskBriefRepository;
import com.norsalix.art.BackendRule;
import com.norsalix.art.activity.fragment.RewardUnlockDialog;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import java.time.Duration;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * A theme's pictures: a tapped one waits in the unlock dialog for its unlock ad, plays it and opens; the
 * reward screen opens once when every picture of the theme is finished, and never for a theme with none.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeDetailActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Opens the theme and counts the reward screens it starts until a second after its pictures loaded. */
    private static int rewardScreensOpened(String themeId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeDetailActivity.class).putExtra("extra_theme_id", themeId);
        ThemeDetailActivity screen = Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
        long settled = Long.MAX_VALUE;
        // The loop ends at the earlier of the 10 s deadline and `settled`. For example, if the
        // load succeeds 3 s in, `settled` becomes about 4 s and the loop stops there. If the load
        // never succeeds, it runs the full 10 s.
        for (long deadline = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < Math.min(deadline, settled); ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            PagedResult<?> tasks = screen.model.getThemeTasks().getValue();
            // `settled` is set only once, at the first SUCCESS with data, so later polls do not
            // push the stop time back.
            if (settled == Long.MAX_VALUE && tasks != null && tasks.status == LoadState.SUCCESS && tasks.data != null) {
                settled = System.currentTimeMillis() + 1_000;
            }
        }
        int opened = 0;
        // Drains every queued start and counts only reward screens, so other screens the theme
        // opens do not affect the result.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (ThemeRewardActivity.class.getName().equals(next.getComponent().getClassName())) opened++;
        }
        return opened;
    }

    @Test
    public void aTappedPictureOpensOnceItsUnlockAdPays() throws Exception {
        ShadowChoreographer.setPaused(true); // frames come with the clock, so the dialog's countdown runs
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeDetailActivity.class).putExtra("extra_theme_id", "animal");
        ThemeDetailActivity screen = Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
        RecyclerView grid = screen.findViewById(R.id.task_list);
        // Waits up to 200 rounds for the grid to show its first rows before one can be tapped.
        for (int i = 0; i < 200 && grid.getChildCount() == 0; i++, Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the start itself opened
        }
        // The placement is taken from the first task, the one about to be tapped. Its count before
        // the tap is the baseline for the later +1.
        String placement = screen.getUnlockAdLocation(screen.paintingTaskAdapter.getTask(0));
        int watched = AdRewardTracker.watchedCount(placement);

        // no unlock ad is loaded yet: the unlock dialog loads it and waits
        grid.getChildAt(0).performClick();
        // Waits for the dialog's ad load, then one more second for its countdown to run with the
        // paused choreographer.
        for (int i = 0; i < 100 && !screen.isUnlockAdReady(); i++, Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RewardUnlockDialog dialog = (RewardUnlockDialog) screen.getSupportFragmentManager().findFragmentByTag("watch_ad_to_unlock");
        // Nothing may start before the ad is watched: the picture stays locked while the dialog
        // waits.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        dialog.requireView().findViewById(R.id.cl_watch_ad).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p01", next.getStringExtra(PaintingTaskActivity.EXTRA_ID));
        // Watching exactly one ad must raise the placement's count by exactly one.
        assertEquals(watched + 1, AdRewardTracker.watchedCount(placement));
        AdManager.onLoadFailed("unlock"); // no ad left loaded for the next test
    }

    @Test
    public void aThemeWithNoPicturesIsNotCompleted() throws Exception {
        // An unknown theme loads no pictures, and a theme with none must not count as completed.
        assertEquals(0, rewardScreensOpened("nosuch"));
    }

    @Test
    public void aFinishedThemeOpensItsRewardOnce() throws Exception {
        // the theme's two pictures are finished, as the painting screen's Done marks their briefs
        for (String id : new String[]{"p07", "p08"}) {
            // Adds a bare brief when the repository has none for the id, so the status can be set
            // either way.
            if (TaskBriefRepository.findBrief(id) == null) {
                TaskBriefRepository.putBriefs(Collections.singletonList(new PaintingTaskBrief(id)));
            }
            TaskBriefRepository.findBrief(id).setExecuteStatus(ExecuteStatus.Done);
        }
        try {
            assertEquals(1, rewardScreensOpened("mandala"));
        } finally {
            for (String id : new String[]{"p07", "p08"}) {
                TaskBriefRepository.findBrief(id).setExecuteStatus(ExecuteStatus.None);
            }
        }
    }
}
