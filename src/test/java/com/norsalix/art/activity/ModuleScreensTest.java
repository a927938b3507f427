package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.request.RequestManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A module's theme and event grids: a tapped picture opens to colour; an empty grid's tap loads it again. */
@RunWith(RobolectricTestRunner.class)
public class ModuleScreensTest {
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

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long deadline = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void aTappedPictureOfAThemeGridOpensIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModuleThemeActivity.class).putExtra("extra_key", "animal");
        ModuleThemeActivity screen = Robolectric.buildActivity(ModuleThemeActivity.class, intent).setup().get();
        RecyclerView grid = screen.findViewById(R.id.rv_list);
        waitFor(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PaintingTaskActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aTapOnAnEmptyEventGridLoadsItAgain() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModuleEventDetailActivity.class).putExtra("extra_key", "nosuch");
        ModuleEventDetailActivity screen = Robolectric.buildActivity(ModuleEventDetailActivity.class, intent).setup().get();
        View empty = screen.findViewById(R.id.empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        Object shown = screen.model.getTaskList().getValue().data;

        // the tap loads the list again: a new page comes
        empty.performClick();
        waitFor(() -> screen.model.getTaskList().getValue().data != shown);
        assertNotSame(shown, screen.model.getTaskList().getValue().data);
    }
}
