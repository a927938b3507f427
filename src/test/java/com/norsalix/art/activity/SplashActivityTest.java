/*
 * Robolectric checks that the splash screen always ends by starting the main task-list screen,
 * both on a plain start and on a widget tap. The shared helper points RequestManager at a freshly
 * started BackendServer, builds the splash with the given launch intent, then pumps the main
 * looper until some activity start is queued. The widget case first places a NewPicsWidgetProvider
 * widget through the shadow AppWidgetManager and reads its stored record. It then checks that the
 * widget id and page reach the main screen and that the record's update time moves forward.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import backend.BackendServer;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.widget.NewPicsWidgetProvider;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the splash hands on to the main screen, from the widget with the widget's id. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Polls at most 100 times, each with 100 ms of looper time, so the splash gets up to 10
     * simulated seconds. It fails if nothing was started or if the first start is not
     * PaintingTaskListActivity, and it returns that intent for further checks.
     */
    private static Intent mainScreenOpenedFrom(Intent launch) throws Exception {
        // The base URL is set before the activity is built, so any request the splash makes goes
        // to this server.
        RequestManager.setBaseUrl(BackendServer.start(0).baseUrl());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(PaintingTaskListActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void splashHandsOnToTheMainScreen() throws Exception {
        mainScreenOpenedFrom(null);
    }

    @Test
    public void aWidgetsTapOpensTheMainScreenWithTheWidget() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The record loaded just after this already holds an updateTime for the new widget, which
        // the tap must later raise.
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(NewPicsWidgetProvider.class, android.R.layout.simple_list_item_1);
        Intent tap = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).putExtra("widget_id", id);
        long placed = NewPicsWidgetProvider.Companion.load(app).get(0).updateTime;

        Intent main = mainScreenOpenedFrom(tap);

        // The default 0 means a missing extra only passes if the widget id happens to be 0.
        assertEquals(id, main.getIntExtra("widget_id", 0));
        // The default -1 makes a missing page extra fail, so the main screen must be told page 0
        // explicitly.
        assertEquals(0, main.getIntExtra("key_move_to_page", -1));
        // the widget's record is brought up to date
        assertTrue(NewPicsWidgetProvider.Companion.load(app).get(0).updateTime > placed);
    }
}
