/*
 * Robolectric tests that run the application's start against a BackendServer shared by the whole
 * class. The server is started once before any test, and its base URL is handed to RequestManager
 * so each test's application sends its requests there. The offline test swaps in the URL of a
 * stopped server and restores the shared one in a finally block. Every test polls through waitFor,
 * which lets real background threads run and advances the paused main looper between checks, until
 * the repository or screen reaches the state it asserts.
 */
package com.norsalix.art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import backend.BackendServer;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.LoadState;
import com.ixvonix.lib.PagedResult;
import com.ixvonix.lib.ServerDataRepository;
import com.ixvonix.lib.TaskBriefRepository;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.SplashActivity;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.ServerData;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.tasklist.LibraryTaskData;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What the start sets going: the server's data is checked (offline, the check ends in an error), and the bonus link
 * puts its picture in the library.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static BackendServer server;

    /** Pointed at before the application of each test starts. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
        RequestManager.setBaseUrl(server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Polls the condition up to 200 times. Each round sleeps 20 ms of real time so background
     * threads can progress, then runs the main looper tasks due within the next 100 ms of
     * simulated time, so at most about 4 seconds pass in real time. The condition is checked once
     * more at the end and returned rather than asserted, so callers wrap it in assertTrue. A
     * condition that is already true returns at once without any idling.
     */
    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return done.getAsBoolean();
    }

    @Test
    public void theStartChecksTheServersData() throws Exception {
        // The application's own repository, whose check began when the test's application started;
        // the test does not start the load itself.
        ServerDataRepository repository = PaintingApplication.serverDataRepository;
        assertTrue(waitFor(() -> repository.serverData.getValue().status == LoadState.SUCCESS));
        // Read again after the wait, so result is the value that carried the SUCCESS status.
        PagedResult<ServerData> result = repository.serverData.getValue();
        assertEquals(3, result.data.getVersion());
    }

    @Test
    public void anOfflineCheckOfTheServersDataEndsInAnError() throws Exception {
        // A server that is started and stopped at once leaves a base URL where nothing answers, so
        // requests sent to it fail.
        BackendServer gone = BackendServer.start(0);
        gone.stop();
        RequestManager.setBaseUrl(gone.baseUrl());
        try {
            ServerDataRepository repository = new ServerDataRepository(); // checks at once, as at the start
            assertTrue(waitFor(() -> repository.serverData.getValue().status == LoadState.ERROR)); // not left loading
        } finally {
            RequestManager.setBaseUrl(server.baseUrl());
        }
    }

    @Test
    public void theBonusLinkPutsItsPictureFirstInTheLibrary() throws Exception {
        // The VIEW intent carries the bonus id p05 in its query, as a link opened from outside
        // would.
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("painting://open?bonus=p05"))).setup();
        // A one-slot array lets the lambda store the intent it finds. getNextStartedActivity
        // removes the intent it returns, so the check on next[0] comes first: once an intent is
        // caught, the lambda stops polling, and waitFor's final call still sees it.
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> next[0] != null || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        // The main screen is built from the intent the splash started, so it gets whatever extras
        // the splash put on it.
        PaintingTaskListActivity main = Robolectric.buildActivity(PaintingTaskListActivity.class, next[0]).setup().get();
        // The library fragment sits in fl_container, and its pages are child fragments, which
        // firstShown searches.
        Fragment library = main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(waitFor(() -> firstShown(library).equals("p05")));
        // Once the picture is opened, the list loaded again shows the library as it is.
        PaintingTaskListFragment.hasBonusTemplate = false;
        // Refreshes the default library list held in TaskBriefRepository.libraryLists. The page
        // then reloads with the bonus flag cleared, and p01 comes first again.
        TaskBriefRepository.listOf(TaskBriefRepository.libraryLists, LibraryTaskData.DEFAULT_KEY).refresh();
        assertTrue(waitFor(() -> firstShown(library).equals("p01")));
    }

    /**
     * Returns the id of the first item shown by the first PaintingTaskListFragment page that has
     * items. Pages of other types, or with a null or empty list, are skipped. When no page has
     * items, the method returns a value that equals no picture id, so a wait comparing against it
     * keeps polling.
     */
    private static String firstShown(Fragment library) {
        for (Fragment page : library.getChildFragmentManager().getFragments()) {
            List<? extends PaintingTaskBrief> shown = page instanceof PaintingTaskListFragment ? ((PaintingTaskListFragment) page).taskBriefs : null;
            if (shown != null && !shown.isEmpty()) return shown.get(0).getId();
        }
        return "";
    }
}
