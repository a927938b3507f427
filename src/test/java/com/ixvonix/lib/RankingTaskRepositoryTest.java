/*
 * Drives RankingTaskRepository against a BackendServer on a free port, with RequestManager's base
 * URL set to it before each test and the server stopped after. Each test calls refreshRankingList
 * and polls liveTaskList through await until it reaches the expected LoadState. It then reads the
 * shown ids or the error message. The cases are a fresh load followed by a cached load with the
 * server gone, an offline error followed by a successful retry, and an answer with no body.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.RankingTaskList;
import com.norsalix.art.request.RequestManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The ranking screen's lists, fetched from the backend stand-in and kept per ranking. */
@RunWith(RobolectricTestRunner.class)
public class RankingTaskRepositoryTest {
    private BackendServer server;
    /**
     * JUnit 4 builds a new test instance for every test method, so each test gets its own
     * repository.
     */
    private final RankingTaskRepository repository = new RankingTaskRepository();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the base URL must follow it, since it differs
        // on every start.
        server = BackendServer.start(0);
        RequestManager.Companion.setBaseUrl(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the list is in the given state (20 s at most). */
    private boolean await(LoadState state) throws InterruptedException {
        // The supplier is checked once more after the loop, so the result reflects the last state
        // even if it changed just as the deadline passed.
        BooleanSupplier done = () -> repository.liveTaskList.getValue() != null && repository.liveTaskList.getValue().status == state;
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Robolectric's main looper does not run by itself: idling delivers values posted from
            // background request threads, and the sleep gives those threads real time to work.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    private List<String> shownIds() {
        List<String> ids = new ArrayList<>();
        // Expects data to be present, so it is only called after await(LoadState.SUCCESS) has
        // returned true.
        RankingTaskList list = repository.liveTaskList.getValue().data;
        for (PaintingTaskBrief brief : list.getResources()) ids.add(brief.getId());
        return ids;
    }

    @Test
    public void rankingLoadsFromTheServerThenFromItsCache() throws Exception {
        repository.refreshRankingList("r-animal", true); // as RankingFragment asks for a tapped ranking
        assertTrue(await(LoadState.SUCCESS));
        assertEquals(Arrays.asList("p01", "p02", "p03"), shownIds()); // most liked animals first
        assertTrue(repository.containsTask("p02"));
        assertFalse(repository.containsTask("p12"));

        // A blank key, not forced, serves the current ranking from the cache: no server needed.
        server.stop();
        // Clearing the value stops await from matching the earlier SUCCESS, so it must see a new
        // one from the cached load.
        repository.liveTaskList.setValue(null);
        repository.refreshRankingList("", false);
        assertTrue(await(LoadState.SUCCESS));
        assertEquals(Arrays.asList("p01", "p02", "p03"), shownIds());
    }

    @Test
    public void anOfflineLoadShowsTheErrorAndLoadsAgainOnceOnline() throws Exception {
        server.stop();
        repository.refreshRankingList("r-animal", true);
        assertTrue(await(LoadState.ERROR)); // not left loading, which would turn the next load away
        // The restarted server has a new port, so the base URL has to be set again before the
        // retry.
        server = BackendServer.start(0);
        RequestManager.Companion.setBaseUrl(server.baseUrl());
        repository.refreshRankingList("r-animal", true);
        assertTrue(await(LoadState.SUCCESS));
        assertEquals(Arrays.asList("p01", "p02", "p03"), shownIds());
    }

    @Test
    public void anAnswerWithNoBodyShowsTheError() throws Exception {
        RequestManager.Companion.setBaseUrl(server.baseUrl() + "nowhere/"); // every request answers 404
        repository.refreshRankingList("r-all", true);
        assertTrue(await(LoadState.ERROR));
        // A 404 gives no list, and the repository is expected to report it with this message and
        // leave no tasks to find.
        assertEquals("list is empty", repository.liveTaskList.getValue().message);
        assertFalse(repository.containsTask("p07"));
    }
}
