package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import backend.BackendServer;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.TabInfo;
import com.norsalix.art.activity.AchievementActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.request.RequestManager;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** The my works tab: its "new" icon opens the achievements. */
@RunWith(RobolectricTestRunner.class)
public class MyWorksFragmentTest {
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

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void theNewIconOpensTheAchievements() {
        PaintingTaskListActivity activity = Robolectric.buildActivity(PaintingTaskListActivity.class,
                PaintingTaskListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        activity.getTabLayout().getTabAt(TabInfo.MY_WORKS.ordinal()).view.performClick();
        idle();
        MyWorksFragment page = (MyWorksFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStartedActivity() != null) {
            // screens the start itself opened
        }
        page.newIcon.performClick();
        Intent next = app.getNextStartedActivity();
        assertEquals(AchievementActivity.class.getName(), next.getComponent().getClassName());
    }
}
