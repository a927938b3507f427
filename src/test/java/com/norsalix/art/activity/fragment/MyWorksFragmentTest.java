/*
 * Robolectric tests of the My Works tab on the main screen: where its icon, achievement row and
 * badges lead, that signing in can be retried after a cancel, and how finished and collected
 * pictures show up. The BackendRule runs around every test. Most tests go through myWorks, which
 * builds the main screen, switches to the tab and empties the queue of started activities, so that
 * each later getNextStartedActivity returns only what the test's own tap started. Results that
 * arrive asynchronously are awaited by polling until a real-time deadline, sleeping briefly and
 * idling the looper in each round.
 */
package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AchievementTracker;
import com.ixvonix.lib.LoadState;
import com.ixvonix.lib.TabInfo;
import com.norsalix.art.BackendRule;
import com.norsalix.art.Finger;
import com.norsalix.art.activity.AchievementActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.SectionResultCallback;
import com.norsalix.art.model.PaintingTaskBrief;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The my works tab: its "new" icon, its achievements row and a badge of the row (that badge first) open the achievements;
 * a finished picture shows there, and its delete takes it off the finished count at once; the collection page lists the
 * collected pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class MyWorksFragmentTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private static void idle() {
        // Advancing the paused looper's clock by 500 ms also runs delayed posts that fall due in
        // that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The main screen on its My Works tab, with the screens the start itself opened taken off. */
    private static PaintingTaskListActivity myWorks() {
        PaintingTaskListActivity activity = Robolectric.buildActivity(PaintingTaskListActivity.class,
                PaintingTaskListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        // The tab is switched by clicking its view, as a user would.
        activity.getTabLayout().getTabAt(TabInfo.MY_WORKS.ordinal()).view.performClick();
        idle();
        // Each call takes one intent off the queue, so the empty loop runs until the queue is
        // empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the start itself opened
        }
        return activity;
    }

    @Test
    public void theNewIconOpensTheAchievements() {
        PaintingTaskListActivity activity = myWorks();
        MyWorksFragment page = (MyWorksFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        page.newIcon.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AchievementActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aTappedBadgeOpensTheAchievementsWithThatBadge() {
        AchievementTracker.onProgress(5); // a finished picture
        AchievementTracker.onProgress(6);
        PaintingTaskListActivity activity = myWorks();
        RecyclerView badges = activity.findViewById(R.id.rv_achievement_badge);
        // Two progress events are expected to give at least two badges; the second child must be
        // the one for type 6.
        Finger.tap(badges.getChildAt(1));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AchievementActivity.class.getName(), next.getComponent().getClassName());
        // A String extra can be read back with getSerializableExtra, because String is
        // Serializable.
        assertEquals("6", next.getSerializableExtra(AchievementActivity.KEY_ACHIEVEMENT_TYPE));
    }

    @Test
    public void aCancelledSignInLetsTheLogInButtonSignInAgain() {
        PaintingTaskListActivity activity = myWorks();
        MyWorksFragment page = (MyWorksFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        activity.findViewById(R.id.tv_log_in_button).performClick();
        // The first tap must start the sign-in screen.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null); // the sign-in
        // No sign-in screen runs here, so the cancel reaches the fragment directly, with request
        // code 9002 and no data.
        page.onActivityResult(9002, android.app.Activity.RESULT_CANCELED, null); // the user backs out of it
        activity.findViewById(R.id.tv_log_in_button).performClick();
        // After the cancel, a second tap must start sign-in again.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
    }

    @Test
    public void theAchievementsRowOpensTheAchievements() {
        Finger.tap(myWorks().findViewById(R.id.tv_achievement_title));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AchievementActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFinishedPictureShowsInMyWorks() throws Exception {
        PaintingTaskActivity painting = Robolectric.buildActivity(PaintingTaskActivity.class,
                PaintingTaskActivity.createIntent(RuntimeEnvironment.getApplication(), new PaintingTaskBrief("p01"), "library"))
                .setup().get();
        // Loading the task and finishing the painting share this 20-second budget.
        long deadline = System.currentTimeMillis() + 20_000;
        // idleMainLooper runs what is already posted without moving the clock, while the sleep
        // gives background loading real time.
        while (painting.getTask() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // every section painted: the painting's own finish (as the developer screen's fast finish does)
        painting.getTask().executeAllSection();
        // Reporting a successful result with no data runs the painting's finish path, which must
        // end by finishing the activity.
        new SectionResultCallback(painting).onResult(true, null);
        while (!painting.isFinishing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(painting.isFinishing());
        // A fresh main screen reads the stored finished picture when it builds its lists.
        PaintingTaskListActivity activity = Robolectric.buildActivity(PaintingTaskListActivity.class,
                PaintingTaskListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        activity.getTabLayout().getTabAt(TabInfo.MY_WORKS.ordinal()).view.performClick();
        idle();
        MyWorksFragment page = (MyWorksFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Pager page 1 is the finished list; page 2 is the collection used in the last test.
        LocalTaskListFragment done = (LocalTaskListFragment) page.pagerAdapter.getFragment(1);
        deadline = System.currentTimeMillis() + 10_000;
        while (done.adapter.getItemCount() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(1, done.adapter.getItemCount());
        // contentEquals compares the label's CharSequence directly; the count label may update
        // after the list does, so it gets its own wait.
        for (deadline = System.currentTimeMillis() + 10_000; !"1".contentEquals(page.tabDoneCount.getText())
                && System.currentTimeMillis() < deadline; Thread.sleep(20), idle()) {
        }
        assertEquals("1", page.tabDoneCount.getText().toString());

        // deleted from its detail dialog: the finished count follows without the tab resuming
        done.mRvPaintingTaskList.getChildAt(0).performClick();
        idle();
        // The detail dialog lives in the list fragment's child manager, while the confirm dialog
        // below is in the activity's manager.
        TaskDetailDialogFragment detail = (TaskDetailDialogFragment) done.getChildFragmentManager().findFragmentByTag("task_detail_dialog");
        detail.requireView().findViewById(R.id.tv_delete).performClick();
        idle();
        DeleteConfirmDialog confirm = (DeleteConfirmDialog) activity.getSupportFragmentManager().findFragmentByTag("delete_confirm");
        confirm.requireView().findViewById(R.id.tv_delete).performClick();
        // The count must drop back to 0 from the delete alone; the tab is not resumed to refresh
        // it.
        for (deadline = System.currentTimeMillis() + 10_000; !"0".contentEquals(page.tabDoneCount.getText())
                && System.currentTimeMillis() < deadline; Thread.sleep(20), idle()) {
        }
        assertEquals("0", page.tabDoneCount.getText().toString());
    }

    @Test
    public void theCollectionPageListsTheCollectedPicturesNotTheLibrary() throws Exception {
        PaintingTaskListActivity activity = Robolectric.buildActivity(PaintingTaskListActivity.class,
                PaintingTaskListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        activity.getTabLayout().getTabAt(TabInfo.MY_WORKS.ordinal()).view.performClick();
        idle();
        MyWorksFragment page = (MyWorksFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Jumping without smooth scroll leaves no scroll animation pending.
        page.pager.setCurrentItem(2, false);
        idle();
        PaintingTaskListFragment collection = (PaintingTaskListFragment) page.pagerAdapter.getFragment(2);
        // The wait ends once the collection's load reports SUCCESS, so an empty list afterwards
        // cannot come from an unfinished load.
        for (long deadline = System.currentTimeMillis() + 10_000; collection.loadStatus != LoadState.SUCCESS
                && System.currentTimeMillis() < deadline; Thread.sleep(20), idle()) {
        }
        assertEquals(LoadState.SUCCESS, collection.loadStatus);
        // nothing collected yet, while the library holds eleven pictures
        assertEquals(0, collection.mPaintingTaskAdapter.getItemCount());
    }
}
