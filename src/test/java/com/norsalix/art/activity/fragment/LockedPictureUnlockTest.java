/*
 * Drives the main screen's library list under Robolectric against a local BackendServer and checks
 * the rewarded-ad unlock of the locked picture p04. openLibrary starts the server and points
 * RequestManager at it, then builds PaintingTaskListActivity. It polls the main looper until the
 * PaintingTaskListFragment inside the fl_container fragment shows at least four cards. It then
 * drains the activities the start itself launched, so later getNextStartedActivity calls see only
 * what a tap opens. The tests read their outcome from the next started intent and from the
 * unlock_task_info table, polling both because the results land after the call that caused them
 * returns.
 */
package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import backend.BackendServer;
import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.RequestManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A library picture locked behind a video ad (p04): a tap loads the unlock ad and waits for it; the
 * picture is recorded as unlocked only once the ad has paid.
 */
@RunWith(RobolectricTestRunner.class)
public class LockedPictureUnlockTest {
    /**
     * Set by openLibrary to the last PaintingTaskListFragment child found; both tests act through
     * its card views and its click listener.
     */
    private PaintingTaskListFragment page;

    private static void idle() {
        // Moves the paused main looper's clock half a second ahead and runs everything that falls
        // due, so delays posted up to 500 ms fire on each call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Waits for the screen the tap opens, or null. */
    private static Intent nextScreen() throws InterruptedException {
        Intent next = null;
        // At most 20 rounds of a 10 ms sleep plus 500 ms of looper time, so about 200 ms of real
        // time and 10 s of looper time before giving up with null.
        for (int i = 0; i < 20 && next == null; i++) {
            Thread.sleep(10);
            idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    /** The source the picture's unlock was recorded with, waiting up to a second for the write. */
    private static String recordedUnlock(String taskId) throws InterruptedException {
        // Fifty rounds with a 20 ms sleep after each miss, so about a second; null means no row
        // for the task appeared, and each round's Cursor is closed by try-with-resources.
        for (int i = 0; i < 50; i++, Thread.sleep(20)) {
            // Raw SQL on the database's readable handle: the first row's source column is the
            // answer, so a renamed table or column makes this return null rather than throw.
            try (Cursor c = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getReadableDatabase()
                    .query("SELECT source FROM unlock_task_info WHERE taskId = ?", new Object[]{taskId})) {
                if (c.moveToFirst()) return c.getString(0);
            }
        }
        return null;
    }

    @Before
    public void openLibrary() throws Exception {
        // Port 0 lets the system pick a free port, and baseUrl names it; RequestManager must point
        // there before the activity is built and starts loading.
        RequestManager.setBaseUrl(BackendServer.start(0).baseUrl());
        PaintingTaskListActivity activity = Robolectric.buildActivity(PaintingTaskListActivity.class,
                PaintingTaskListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Up to 200 rounds, about 2 s of sleeps and 100 s of looper time. The child fragment is
        // looked up afresh every round since it may not exist yet, and the loop stops only once
        // four cards are laid out, because the first test taps index 3.
        for (int i = 0; i < 200 && (page == null || page.taskListRecyclerView.getChildCount() < 4); i++) {
            Thread.sleep(10);
            idle();
            Fragment library = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
            for (Fragment child : library.getChildFragmentManager().getFragments()) {
                if (child instanceof PaintingTaskListFragment) page = (PaintingTaskListFragment) child;
            }
        }
        assertNotNull(page);
        // Each call pops one queued intent, so the loop ends once none remain.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the start itself opened
        }
    }

    @Test
    public void theFirstTapLoadsTheUnlockAdWhichPaysAndOpensThePicture() throws Exception {
        // Index 3 is the fourth laid-out card, which the assertions below expect to be p04, the
        // picture BackendData sets videoAd to 1 on.
        page.taskListRecyclerView.getChildAt(3).performClick();
        Intent next = nextScreen();
        assertNotNull(next);
        assertEquals(PaintingTaskActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p04", next.getStringExtra(PaintingTaskActivity.EXTRA_ID));
        // Polled rather than read once, since the row may be written after the picture screen has
        // already been started.
        assertEquals("ad", recordedUnlock("p04"));
    }

    @Test
    public void anUnlockAdClosedUnpaidRecordsNoUnlock() throws Exception {
        // the network reports an ad that closes without its reward
        AdManager.loadAd(page.requireActivity(), "unlock", PaintingTaskListFragment.unlockAdUnits);
        // With the unlock slot reported loaded, unlockTask takes the path that shows an ad instead
        // of starting a load.
        AdManager.onLoaded("unlock", "an ad that pays nothing");
        // unlockTask must return true for card position 0 with the "unlock" slot; p02 keeps this
        // test's row apart from the first test's p04.
        assertTrue(page.taskClickListener.unlockTask(0, new PaintingTaskBrief("p02"), "unlock"));
        idle();
        // When nothing is written, recordedUnlock waits its whole second and gives null; a row
        // with any source other than "ad" also passes.
        assertFalse("ad".equals(recordedUnlock("p02")));
        AdManager.onLoadFailed("unlock"); // no ad left loaded for the next test
    }
}
