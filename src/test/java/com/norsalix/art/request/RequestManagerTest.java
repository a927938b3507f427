/*
 * Runs the app's network paths against a server started by BackendRule and checks what the app
 * keeps from the answers. await spins the main looper with 20 ms sleeps until its condition holds
 * or 20 s pass, and the tests assert its result. observe collects every PagedList a TaskBriefList
 * publishes, so the number of entries tells the first load from a reload.
 * Analytics.remoteReportEnabled is a static switch, turned off after every test so later tests
 * post no events.
 */
package com.norsalix.art.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import androidx.paging.PagedList;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.ClickDispatcher3;
import com.ixvonix.lib.DimensionUtils;
import com.ixvonix.lib.LoadState;
import com.ixvonix.lib.PairValue;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.TaskBriefRepository;
import com.norsalix.art.BackendRule;
import com.norsalix.art.activity.EventReportActivity;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.SubscribeDesignerButton;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The app's requests through RequestManager, against the backend stand-in, and what the app does with the answers. */
@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void reportNoMore() {
        Analytics.remoteReportEnabled = false;
    }

    /** Runs the main looper until the answer has come (20 s at most). */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a condition met in the last round still counts.
        return done.getAsBoolean();
    }

    private static List<PagedList<PaintingTaskBrief>> observe(TaskBriefRepository.TaskBriefList list) {
        List<PagedList<PaintingTaskBrief>> pages = new ArrayList<>();
        // observeForever needs no lifecycle owner and is never removed here; every delivery is
        // appended, including a reload's.
        list.getPagedList().observeForever(pages::add);
        return pages;
    }

    @Test
    public void taskListLoadsThroughTheRepositoryAndKeepsProgressOnReload() throws Exception {
        TaskBriefRepository.TaskBriefList list = new TaskBriefRepository.TaskBriefList("garden");
        List<PagedList<PaintingTaskBrief>> pages = observe(list);
        assertTrue(await(() -> !pages.isEmpty()));
        List<String> ids = new ArrayList<>();
        for (PaintingTaskBrief brief : pages.get(0)) ids.add(brief.getId());
        // Only p04 and p05 carry the garden tag in BackendData, in that order.
        assertEquals(Arrays.asList("p04", "p05"), ids);
        assertEquals(LoadState.SUCCESS, list.state.getValue());
        assertTrue(list.contains("p05"));

        // The server does not send the progress: a reloaded brief keeps the one made here.
        TaskBriefRepository.findBrief("p04").setPercentage(40);
        list.refresh(false);
        // pages.size() > 1 waits for the reload's delivery, which then sits at pages.get(1).
        assertTrue(await(() -> pages.size() > 1));
        assertEquals(40, pages.get(1).get(0).getPercentage());
    }

    @Test
    public void taskListShowsTheErrorStateWhenTheServerCannotBeReached() throws Exception {
        // Port 1 on the loopback address normally refuses connections, so the load fails at once
        // and the list must end up empty with the ERROR state.
        RequestManager.Companion.setBaseUrl("http://127.0.0.1:1/");
        TaskBriefRepository.TaskBriefList list = new TaskBriefRepository.TaskBriefList("garden");
        List<PagedList<PaintingTaskBrief>> pages = observe(list);
        assertTrue(await(() -> !pages.isEmpty()));
        assertTrue(pages.get(0).isEmpty());
        assertEquals(LoadState.ERROR, list.state.getValue());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void reportedEventIsPostedAndListedForTheReportScreen() throws Exception {
        Analytics.remoteReportEnabled = true; // the developer screen's "report events" switch
        Bundle bundle = new Bundle();
        bundle.putString("from", "test");
        Analytics.logEvent(bundle, "Settings_onCreate");

        // The last entry of the report screen's list must be the event just logged, with its
        // bundle.
        List<PairValue<String, Bundle>> listed = (List<PairValue<String, Bundle>>) EventReportActivity.reportItems.getValue();
        PairValue<String, Bundle> last = listed.get(listed.size() - 1);
        assertEquals("Settings_onCreate", last.first);
        assertEquals("test", last.second.getString("from"));
        assertFalse(last.second.containsKey("Vuid"));
        // The report API's answer is logged.
        assertTrue(await(() -> ShadowLog.getLogsForTag("EventReporter").stream()
                .anyMatch(item -> item.type == Log.DEBUG && item.msg.startsWith("postEvent onResponse") && item.msg.contains("code=200"))));
    }

    @SuppressWarnings("unchecked")
    private static Object followed(SubscribeApi api, String user) throws Exception {
        // Following d2 again changes nothing and answers the designers this user follows.
        return ((Map<String, Object>) api.subscribe(user, "d2").execute().body().data).get("subscribed");
    }

    @Test
    public void unsubscribeDropsTheDesignerHereAndOnTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String user = DimensionUtils.getUserKey(app);
        SubscribeApi api = RequestManager.create(SubscribeApi.class);
        // The server is told the user follows d1 before the button exists, while the local set
        // holds d1 and d2.
        api.subscribe(user, "d1").execute();
        PrefUtils.putStringSet(app, SubscribeDesignerButton.PREF_SUBSCRIBED_IDS, new HashSet<>(Arrays.asList("d1", "d2")));
        SubscribeDesignerButton button = new SubscribeDesignerButton(app);
        button.designerId = "d1";
        // refresh reads the local set, so for d1 the button starts out selected.
        button.refresh();
        assertTrue(button.isSelected());

        // The local set must drop d1 right after the click, before any server answer is awaited.
        new ClickDispatcher3(button, 25).onClick(button);
        assertFalse(button.isSelected());
        assertEquals(Collections.singleton("d2"), PrefUtils.getStringSet(app, SubscribeDesignerButton.PREF_SUBSCRIBED_IDS));
        // The server side is polled. Once it has dropped d1, following d2 again answers only [d2].
        // An exception in the call becomes an AssertionError, which ends the wait instead of
        // retrying.
        assertTrue(await(() -> {
            try {
                return Collections.singletonList("d2").equals(followed(api, user));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
    }
}
