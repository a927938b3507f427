package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.request.RequestManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A library picture locked behind a video ad (p04): it opens only once the unlock ad has paid. */
@RunWith(RobolectricTestRunner.class)
public class LockedPictureUnlockTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Waits for the screen the tap opens, or null. */
    private static Intent nextScreen() throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 20 && next == null; i++) {
            Thread.sleep(10);
            idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void unlockAdMustPayBeforeThePictureOpens() throws Exception {
        RequestManager.setBaseUrl(BackendServer.start(0).baseUrl());
        PaintingTaskListActivity activity = Robolectric.buildActivity(PaintingTaskListActivity.class,
                PaintingTaskListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = null;
        for (int i = 0; i < 200 && (list == null || list.getChildCount() < 4); i++) {
            Thread.sleep(10);
            idle();
            Fragment library = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
            for (Fragment page : library.getChildFragmentManager().getFragments()) {
                if (page instanceof PaintingTaskListFragment) list = ((PaintingTaskListFragment) page).taskListRecyclerView;
            }
        }
        assertNotNull(list);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the start itself opened
        }

        // no unlock ad ready yet: the user is told, nothing opens, and the ad loads
        list.getChildAt(3).performClick();
        assertNull(nextScreen());
        assertEquals(activity.getString(R.string.toast_message_unlock_fail), ShadowToast.getTextOfLatestToast());

        // the loaded ad plays and pays: the picture opens
        list.getChildAt(3).performClick();
        Intent next = nextScreen();
        assertNotNull(next);
        assertEquals(PaintingTaskActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p04", next.getStringExtra(PaintingTaskActivity.EXTRA_ID));
    }
}
