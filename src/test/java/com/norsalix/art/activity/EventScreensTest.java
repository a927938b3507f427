package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
import org.robolectric.shadows.ShadowToast;

/**
 * The event screens, from the backend's events: the card event names its props when there are too
 * few to draw, and the puzzle and badge events have pictures to open and a poster to save.
 */
@RunWith(RobolectricTestRunner.class)
public class EventScreensTest {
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

    private static void waitFor(BooleanSupplier loaded) throws InterruptedException {
        for (long deadline = System.currentTimeMillis() + 10_000; !loaded.getAsBoolean() && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void theCardEventsDrawWithNoPropsNamesTheProps() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardEventActivity.class)
                .putExtra("extra_id", "card_winter").putExtra("extra_from", "event");
        CardEventActivity screen = Robolectric.buildActivity(CardEventActivity.class, intent).setup().get();
        waitFor(() -> screen.cardEventInfo != null);

        screen.findViewById(R.id.cl_floating_button_center).performClick();

        String toast = ShadowToast.getTextOfLatestToast();
        assertEquals(screen.getString(R.string.card_event_unlock_not_enough, screen.cardEventInfo.getPropsDesc()), toast);
        assertFalse(toast.contains("null"));
    }

    @Test
    public void thePuzzleAndBadgeEventsHavePicturesAndAPoster() throws Exception {
        Intent puzzleIntent = new Intent(RuntimeEnvironment.getApplication(), PuzzleEventActivity.class)
                .putExtra("id", "puzzle_garden").putExtra("extra_from", "event");
        PuzzleEventActivity puzzle = Robolectric.buildActivity(PuzzleEventActivity.class, puzzleIntent).setup().get();
        waitFor(() -> puzzle.eventInfo != null);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the start itself opened
        }
        puzzle.findViewById(R.id.puzzle_event_task_1).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PaintingTaskActivity.class.getName(), next.getComponent().getClassName());

        Intent badgeIntent = new Intent(RuntimeEnvironment.getApplication(), BadgeEventActivity.class)
                .putExtra("extra_id", "badge_mandala").putExtra("extra_from", "event");
        BadgeEventActivity badge = Robolectric.buildActivity(BadgeEventActivity.class, badgeIntent).setup().get();
        waitFor(() -> badge.badgeInfo != null);
        assertNotNull(badge.badgeInfo.getBadgeImgPoster());
        assertFalse(badge.badgeInfo.getResList().isEmpty());
    }
}
