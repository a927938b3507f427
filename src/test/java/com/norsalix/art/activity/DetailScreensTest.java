/*
 * Robolectric tests that build each detail page for real and check what it shows or opens after
 * taps. The daily and badge tests wait for lists that fill asynchronously, so they idle the main
 * looper in bounded rounds and sleep a little real time between rounds, letting background replies
 * post back to the main thread. Only the daily test points RequestManager at a BackendServer
 * started on a free port; the other pages are set up from an intent alone.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import backend.BackendServer;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AchievementTracker;
import com.ixvonix.lib.BadgeInfo;
import com.norsalix.art.activity.fragment.BadgeQuestAllAdapter;
import com.norsalix.art.activity.fragment.BadgeQuestDetailDialog;
import com.norsalix.art.activity.fragment.BadgeQuestListFragment;
import com.norsalix.art.request.RequestManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The detail pages: a category, the daily pictures, the achievements and the badge quests. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {
    @Test
    public void categoryShowsItsNameAndGoesBack() {
        CategoryDetailActivity page = Robolectric.buildActivity(CategoryDetailActivity.class,
                CategoryDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "animal", "Animal")).setup().get();
        // The page's root row is expected to hold the back control at child 0 and the title at
        // child 1.
        ViewGroup row = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Animal", ((TextView) row.getChildAt(1)).getText().toString());

        // A tap on the back control must finish the page, which isFinishing reports at once.
        row.getChildAt(0).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aDailyPictureOpensItsPaintingScreen() throws Exception {
        // Port 0 lets the server take any free port, and its base URL is given to RequestManager
        // before the page starts loading.
        RequestManager.setBaseUrl(BackendServer.start(0).baseUrl());
        DailyDetailActivity daily = Robolectric.buildActivity(DailyDetailActivity.class).setup().get();
        // At most 200 rounds, each advancing the looper clock by 100 ms and sleeping 10 ms. The
        // loop ends as soon as the first row is laid out.
        for (int i = 0; i < 200 && daily.rvTaskList.getChildCount() == 0; i++, Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        daily.rvTaskList.getChildAt(0).performClick();

        // The daily page starts the painting for a result, so the intent is read from the
        // started-for-result queue, not the plain one.
        ShadowActivity.IntentForResult next = shadowOf(daily).getNextStartedActivityForResult();
        assertEquals(PaintingTaskActivity.class.getName(), next.intent.getComponent().getClassName());
        // The extra must carry the id of the adapter's first task, which is the row that was
        // tapped.
        assertEquals(daily.taskAdapter.tasks.get(0).getId(), next.intent.getStringExtra(PaintingTaskActivity.EXTRA_ID));
    }

    @Test
    public void achievementsShowTheLevelsReached() {
        AchievementTracker.onProgress(5); // a finished picture
        // The cast picks the String overload of putExtra; a bare null would match several
        // overloads and not compile.
        AchievementActivity page = Robolectric.buildActivity(AchievementActivity.class,
                new Intent().putExtra(AchievementActivity.KEY_ACHIEVEMENT_TYPE, (String) null)).setup().get();
        int shown = page.achievementAdapter.getItemCount();
        assertTrue(page.achievementAdapter.achievements.stream().anyMatch(a -> "5".equals(a.getId()) && a.getAchieveLevel() > 0));
        // With the one finished picture, every listed achievement counts as unlocked, so the label
        // reads, for example, "7 of 7 achieved" when seven are shown.
        assertTrue(page.isAllUnlocked);
        assertEquals(shown + " of " + shown + " achieved", page.tvAchievedCount.getText().toString());
    }

    @Test
    public void theCollectedTabShowsTheCollectedBadges() {
        BadgeQuestActivity quests = Robolectric.buildActivity(BadgeQuestActivity.class,
                BadgeQuestActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        // The pager opens on the all tab at index 0.
        assertEquals(0, quests.pager.getCurrentItem());

        // Tapping the collected tab must move the pager to index 1 and swap which tab label is
        // selected.
        quests.tvTabCollected.performClick();
        assertEquals(1, quests.pager.getCurrentItem());
        assertTrue(quests.tvTabCollected.isSelected());
        assertFalse(quests.tvTabAll.isSelected());
    }

    @Test
    public void theBadgeQuestsListTheBadgesOfTheSettings() throws Exception {
        BadgeQuestActivity quests = Robolectric.buildActivity(BadgeQuestActivity.class,
                BadgeQuestActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        // The first fragment in the manager is taken to be the all list.
        BadgeQuestListFragment all = (BadgeQuestListFragment) quests.getSupportFragmentManager().getFragments().get(0);
        for (int i = 0; i < 100 && all.badgeList.getChildCount() == 0; i++, Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Exactly one badge is expected, with 0 of 3 done.
        assertEquals(1, all.badgeList.getChildCount());
        View badge = all.badgeList.getChildAt(0);
        assertEquals("Mandala badge", ((TextView) badge.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("0", ((TextView) badge.findViewById(R.id.tv_progress_complete)).getText().toString());
        assertEquals("/3", ((TextView) badge.findViewById(R.id.tv_progress_max)).getText().toString());

        badge.performClick(); // opens the badge's detail
        // Idling lets the dialog's fragment transaction run before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        BadgeQuestDetailDialog detail = (BadgeQuestDetailDialog) quests.getSupportFragmentManager().findFragmentByTag("badge_quest_detail");
        assertEquals("Mandala badge", ((TextView) detail.requireView().findViewById(R.id.tv_badge_name)).getText().toString());

        // the row bound again for a badge of 200 pictures, 150 finished: the bar is not held at the row's former max of 3
        BadgeQuestAllAdapter adapter = (BadgeQuestAllAdapter) all.badgeList.getAdapter();
        BadgeInfo info = adapter.items.get(0);
        for (int i = 0; i < 200; i++) {
            info.taskIds.add("quest" + i);
            if (i < 150) info.collectedIds.add("quest" + i);
        }
        // The list starts with three ids; 200 more are added and the first three removed, leaving
        // 200 tasks of which 150 are collected.
        info.taskIds.subList(0, 3).clear();
        // Binding the existing holder again stands for a rebind of a reused row.
        adapter.onBindViewHolder(all.badgeList.getChildViewHolder(badge), 0);
        // ProgressBar clamps progress to its max, so 150 is read only if the bind raised the max
        // to 200 before setting progress; with the max still at 3 it would read 3.
        assertEquals(150, ((ProgressBar) badge.findViewById(R.id.progress_bar)).getProgress());
    }
}
