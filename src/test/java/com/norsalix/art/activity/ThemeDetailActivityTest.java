package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;
import com.ixvonix.lib.LoadState;
import com.ixvonix.lib.PagedResult;
import com.ixvonix.lib.TaskBriefRepository;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.RequestManager;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A theme's reward screen opens once when every picture of the theme is finished, and never for a theme with none. */
@RunWith(RobolectricTestRunner.class)
public class ThemeDetailActivityTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0);
        RequestManager.setBaseUrl(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the theme and counts the reward screens it starts until a second after its pictures loaded. */
    private static int rewardScreensOpened(String themeId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeDetailActivity.class).putExtra("extra_theme_id", themeId);
        ThemeDetailActivity screen = Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
        long settled = Long.MAX_VALUE;
        for (long deadline = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < Math.min(deadline, settled); ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            PagedResult<?> tasks = screen.model.getThemeTasks().getValue();
            if (settled == Long.MAX_VALUE && tasks != null && tasks.status == LoadState.SUCCESS && tasks.data != null) {
                settled = System.currentTimeMillis() + 1_000;
            }
        }
        int opened = 0;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (ThemeRewardActivity.class.getName().equals(next.getComponent().getClassName())) opened++;
        }
        return opened;
    }

    @Test
    public void aThemeWithNoPicturesIsNotCompleted() throws Exception {
        assertEquals(0, rewardScreensOpened("nosuch"));
    }

    @Test
    public void aFinishedThemeOpensItsRewardOnce() throws Exception {
        // the theme's two pictures are finished, as the painting screen's Done marks their briefs
        for (String id : new String[]{"p07", "p08"}) {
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
