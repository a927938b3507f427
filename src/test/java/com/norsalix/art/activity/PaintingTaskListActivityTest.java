/*
 * Drives the main coloring screen under Robolectric against a local backend, tapping tabs, list
 * rows and event rows and checking which page, dialog or next screen results. setUp points
 * RequestManager at a freshly started BackendServer before the activity is built, so the requests
 * the screen makes on start already go there. Most tests tap and then poll in short real-time
 * sleeps while idling the main looper, because loading, unlock checks and ad rewards finish on
 * other threads and post back. Intents already started are drained before each tap, so
 * getNextStartedActivity returns the screen that the tap opened. Diamonds, event counters and the
 * app database outlive a single step, so the racing test deletes the rows it writes.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import com.color.by.numbers.coloring.events.R;
import com.google.android.material.tabs.TabLayout;
import com.ixvonix.lib.DiamondRewards;
import com.ixvonix.lib.DiscoverViewModel;
import com.ixvonix.lib.PaintingTaskAdapter;
import com.ixvonix.lib.TabInfo;
import com.norsalix.art.Finger;
import com.norsalix.art.activity.fragment.ConstellationsEventFragment;
import com.norsalix.art.activity.fragment.DiscoverExhibitionRewardDialogFragment;
import com.norsalix.art.activity.fragment.DailyTaskFragment;
import com.norsalix.art.activity.fragment.DiamondPurchaseConfirmDialog;
import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.activity.fragment.EventFragment;
import com.norsalix.art.activity.fragment.LibraryFragment;
import com.norsalix.art.activity.fragment.MyWorksFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.RewardUnlockDialog;
import com.norsalix.art.activity.fragment.TaskRewardDialog;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.view.ConstellationsTaskView;
import java.time.Duration;
import java.util.Arrays;
import com.norsalix.art.BackendRule;
import com.norsalix.art.activity.fragment.EasterEventFragment;
import com.norsalix.art.activity.fragment.PrincessEventDialog;
import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.model.ConstellationInfo;
import com.norsalix.art.model.PrincessEventInfo;
import com.norsalix.art.view.FuriousRacingTaskView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The main screen: its tabs host the library, daily, discover, events and my works pages. */
@RunWith(RobolectricTestRunner.class)
public class PaintingTaskListActivityTest {
    /**
     * Kept next to the activity so tests can drive its lifecycle, as the pause and resume in the
     * finished-picture test do.
     */
    private ActivityController<PaintingTaskListActivity> controller;
    /**
     * Read by shownPage and openSpecialEvent. The racing test points it at a main screen of its
     * own, so those helpers then act on that screen.
     */
    private PaintingTaskListActivity activity;

    @Before
    public void setUp() throws Exception {
        // The base URL must be set before the activity is built, or the requests fired during
        // setup would not reach this server.
        RequestManager.setBaseUrl(BackendServer.start(0).baseUrl());
        // setup() takes the activity through create, start and resume, so its tabs and first page
        // exist when setUp returns.
        controller = Robolectric.buildActivity(PaintingTaskListActivity.class,
                PaintingTaskListActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        activity = controller.get();
        // Lets the start page run the work it posted while being created.
        idle();
    }

    /**
     * Advances the paused main-looper clock by 500 ms and runs everything due in that time. It
     * does not wait for background threads, which is why the polling loops also sleep in real time
     * between calls.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * The selected tab's page is the fragment in fl_container, so the tab tests compare its class.
     */
    private Fragment shownPage() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Test
    public void aTapOnATabShowsThatTabsPage() {
        // Library is the start page, before any tab is tapped.
        assertTrue(shownPage() instanceof LibraryFragment);
        TabLayout tabs = activity.getTabLayout();
        // Indexed by TabInfo ordinal, so this order must match the enum: LIBRARY 0, COLORIZE_DAILY
        // 1, DISCOVER 2, EVENT_TASKS 3, MY_WORKS 4.
        Class<?>[] pages = {LibraryFragment.class, DailyTaskFragment.class, DiscoverFragment.class,
                EventFragment.class, MyWorksFragment.class};
        // Begins away from Library and ends on it, so each tap changes the selection, including
        // the return to the start page.
        for (TabInfo tab : new TabInfo[]{TabInfo.COLORIZE_DAILY, TabInfo.DISCOVER, TabInfo.EVENT_TASKS, TabInfo.MY_WORKS, TabInfo.LIBRARY}) {
            // Clicks the tab's own view, as a finger would, instead of selecting it in code, so
            // the tab listener's path is what gets checked.
            tabs.getTabAt(tab.ordinal()).view.performClick();
            idle();
            // The page, the activity's current tab and the TabLayout selection must all agree
            // after each tap.
            assertEquals(pages[tab.ordinal()], shownPage().getClass());
            assertEquals(tab, activity.getCurrentTab());
            assertEquals(tab.ordinal(), tabs.getSelectedTabPosition());
        }
    }

    /**
     * Polls for up to 200 rounds, each a 10 ms sleep plus a 500 ms looper idle, until the
     * Library's PaintingTaskListFragment has rows, then returns its list. It fails the test if
     * none shows. If several such child fragments exist, the last one found is used.
     */
    private RecyclerView libraryList() throws InterruptedException {
        Fragment library = shownPage();
        RecyclerView list = null;
        // Stops as soon as a list is found and has at least one row.
        for (int i = 0; i < 200 && (list == null || list.getChildCount() == 0); i++) {
            Thread.sleep(10);
            idle();
            for (Fragment page : library.getChildFragmentManager().getFragments()) {
                // Searched again every round because the child page may only be added after the
                // first rounds.
                if (page instanceof PaintingTaskListFragment) list = ((PaintingTaskListFragment) page).taskListRecyclerView;
            }
        }
        assertNotNull(list);
        assertTrue(list.getChildCount() > 0);
        return list;
    }

    @Test
    public void aTapOnALibraryPictureOpensItsPaintingScreen() throws Exception {
        RecyclerView list = libraryList();
        // The empty body is intended: each call consumes one intent the start opened, until none
        // are left.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the start itself opened
        }
        // Taps the first row, the picture with id p01 in the assertion below.
        list.getChildAt(0).performClick();
        // the tap reads the picture's unlock state off the main thread first (TaskUnlockObserver)
        Intent next = null;
        // The sleep and idle sit in the update clause, so each round gives the unlock read 10 ms
        // of real time and then runs what it posted, up to 20 rounds.
        for (int i = 0; i < 20 && next == null; i++, Thread.sleep(10), idle()) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(PaintingTaskActivity.class.getName(), next.getComponent().getClassName());
        // The painting screen must get the tapped picture's id as its EXTRA_ID.
        assertEquals("p01", next.getStringExtra(PaintingTaskActivity.EXTRA_ID));
    }

    @Test
    public void aPictureFinishedMeanwhileShowsFinishedInTheLibrary() throws Exception {
        RecyclerView list = libraryList();
        // p01 is finished on its painting screen (which marks its brief done), then the Library shows again
        ((PaintingTaskAdapter) list.getAdapter()).getTask(0).setExecuteStatus(ExecuteStatus.Done);
        // Pausing and resuming is how the Library comes back into view, so it must refresh its
        // rows on resume to show the new status.
        controller.pause().resume();
        idle();
        // Confirms row 0 is still p01, so the done label checked next belongs to that picture.
        assertEquals("p01", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // A visible iv_done_label is how a row shows its picture as finished.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_done_label).getVisibility());
    }

    @Test
    public void aTapOnTheEventTabsCardEventOpensItsScreen() throws Exception {
        activity.getTabLayout().getTabAt(TabInfo.EVENT_TASKS.ordinal()).view.performClick();
        idle();
        EventFragment events = (EventFragment) shownPage();
        // The first card gets its click listener once the event data has loaded, so a tap before
        // that would do nothing.
        for (int i = 0; i < 200 && !events.clCardFirst.hasOnClickListeners(); i++, Thread.sleep(10), idle()) {
        }
        // Drained right before the tap so the intent read after it is the event's own.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the start itself opened
        }
        events.clCardFirst.performClick();
        // with ads on, the event's ad plays first and the event opens once it closes
        Intent next = null;
        // Allows 50 rounds, more than the Library tap's 20, so the ad has time to play and close
        // before the screen opens.
        for (int i = 0; i < 50 && next == null; i++, Thread.sleep(10), idle()) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(CardEventActivity.class.getName(), next.getComponent().getClassName());
        // The card event's id travels in the "extra_id" extra; card_winter is the id the local
        // backend serves for the first card.
        assertEquals("card_winter", next.getStringExtra("extra_id"));
    }

    @Test
    public void theSpecialEventsOpenFromTheirRowsOnTheEventTab() throws Exception {
        activity.getTabLayout().getTabAt(TabInfo.EVENT_TASKS.ordinal()).view.performClick();
        idle();
        EventFragment events = (EventFragment) shownPage();
        // Waits for at least five theme rows, the count the test expects once all three special
        // events it looks for have loaded.
        for (int i = 0; i < 200 && events.themeEventListAdapter.getItemCount() < 5; i++, Thread.sleep(10), idle()) {
        }
        // Each pair holds an event's row id and the tag its dialog is added under in the Event
        // page's child fragment manager.
        String[][] rows = {{"princess", "princess_event"}, {"furious_racing", "furious_racing_event"}, {"constellations_2023", "constellations"}};
        for (String[] row : rows) {
            int at = 0;
            while (!events.themeEventListAdapter.items.get(at).getId().equals(row[0])) at++;
            // Scrolling first makes the row laid out, since findViewHolderForAdapterPosition
            // returns null for a position with no view.
            events.rvThemeEventList.scrollToPosition(at);
            idle();
            Finger.tap(events.rvThemeEventList.findViewHolderForAdapterPosition(at).itemView);
            // with ads on, the event's ad plays first and the event opens once it closes
            for (int i = 0; i < 50 && events.getChildFragmentManager().findFragmentByTag(row[1]) == null; i++, Thread.sleep(10), idle()) {
            }
            // Looked up by tag once the polling loop above has seen it added.
            DialogFragment dialog = (DialogFragment) events.getChildFragmentManager().findFragmentByTag(row[1]);
            // Added is not enough: its dialog window must be showing.
            assertTrue(dialog.getDialog().isShowing());
            if (dialog instanceof ConstellationsEventFragment) {
                // its first card's picture comes in and its loading view goes
                ConstellationsTaskView card = ((ConstellationsEventFragment) dialog).constellationsTaskView1;
                // Polls up to 200 rounds until the card's loading view stops being visible.
                for (int i = 0; i < 200 && card.loadingView.getVisibility() == View.VISIBLE; i++, Thread.sleep(10), idle()) {
                }
                // The first constellation card must hold constellation_aries once loaded.
                assertEquals("constellation_aries", card.getTaskBrief().getId());
                assertEquals(View.GONE, card.loadingView.getVisibility());
            }
            // Dismissed so the next row's tap reaches the list and not this dialog, and idled so
            // the removal completes.
            dialog.dismiss();
            idle();
        }
    }

    @Test
    public void aTapOnADailyPictureOpensItsPaintingScreenOnceTheUnlockAdPays() throws Exception {
        activity.getTabLayout().getTabAt(TabInfo.COLORIZE_DAILY.ordinal()).view.performClick();
        idle();
        DailyTaskFragment daily = (DailyTaskFragment) shownPage();
        // Waits for the daily list to lay out at least one row before tapping it.
        for (int i = 0; i < 200 && daily.rvTaskList.getChildCount() == 0; i++, Thread.sleep(10), idle()) {
        }
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the start itself opened
        }
        // The first daily picture is locked behind an ad, so the tap must not open it straight
        // away.
        daily.rvTaskList.getChildAt(0).performClick();
        idle();
        // ads are on: the watch-ad dialog loads the unlock ad, and the picture waits for its reward
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The watch-ad dialog is added to the activity's fragment manager under
        // "watch_ad_to_unlock", not to the daily page's child manager.
        RewardUnlockDialog dialog = (RewardUnlockDialog) activity.getSupportFragmentManager().findFragmentByTag("watch_ad_to_unlock");
        // Under Robolectric the ad's reward arrives within the idle below, after which the
        // picture's painting screen is started.
        dialog.getWatchAdButton().performClick();
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aDailyPictureBoughtWithDiamondsOpensAgainWithNoCharge() throws Exception {
        // The checks below expect 10 diamonds minus p07's price of 5 to leave 5, so the count is
        // taken to start from none in this test.
        DiamondRewards.add(10);
        activity.getTabLayout().getTabAt(TabInfo.COLORIZE_DAILY.ordinal()).view.performClick();
        idle();
        DailyTaskFragment daily = (DailyTaskFragment) shownPage();
        // Waits for two rows, since the second one is the one tapped.
        for (int i = 0; i < 200 && daily.rvTaskList.getChildCount() < 2; i++, Thread.sleep(10), idle()) {
        }
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the start itself opened
        }
        // p07, the second daily picture, costs 5 diamonds: the price dialog asks first
        daily.rvTaskList.getChildAt(1).performClick();
        idle();
        // The price dialog is added to the activity's fragment manager under "diamond_confirm".
        DiamondPurchaseConfirmDialog dialog = (DiamondPurchaseConfirmDialog) activity.getSupportFragmentManager().findFragmentByTag("diamond_confirm");
        // Clicking cl_diamond_confirm accepts the price, which spends the diamonds and opens the
        // picture.
        dialog.requireView().findViewById(R.id.cl_diamond_confirm).performClick();
        idle();
        // The daily page's diamond view model shows 10 − 5 = 5 right after the purchase.
        assertEquals(5, (int) daily.diamondViewModel.diamondCount.getValue());
        // The bought picture opens at once, without a second tap.
        assertEquals("p07", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra(PaintingTaskActivity.EXTRA_ID));

        // the unlock is recorded off the main thread; then the next tap opens the picture with no charge
        for (int i = 0; i < 100 && daily.unlockTasks.stream().noneMatch(u -> "p07".equals(u.taskId)); i++, Thread.sleep(20), idle()) {
        }
        // Tapped again only after the unlock was found recorded, or the page could still treat p07
        // as locked and ask for its price again.
        daily.rvTaskList.getChildAt(1).performClick();
        idle();
        // No price dialog this time, because the unlock was found.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("diamond_confirm"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("p07", next.getStringExtra(PaintingTaskActivity.EXTRA_ID));
        // Still 5: opening an unlocked picture costs nothing.
        assertEquals(5, (int) daily.diamondViewModel.diamondCount.getValue());
    }

    /**
     * Taps the Discover tab and returns its page once the main looper has run the switch.
     */
    private DiscoverFragment discoverPage() {
        activity.getTabLayout().getTabAt(TabInfo.DISCOVER.ordinal()).view.performClick();
        idle();
        return (DiscoverFragment) shownPage();
    }

    @Test
    public void aFlippedDiscoverCardSpendsAFlipAndShowsTheCard() throws Exception {
        DiscoverFragment discover = discoverPage();
        RecyclerView cards = discover.binding.rvLuckyFlop;
        // Waits until the card list has laid out a card to tap.
        for (int i = 0; i < 200 && cards.getChildCount() == 0; i++, Thread.sleep(10), idle()) {
        }
        // Flips left before the tap, so the check can expect exactly one spent.
        long flips = discover.getDiscoverViewModel().flopCount.getValue();

        // Flipping the first card spends a flip, marks the card flipped and shows its reward.
        cards.getChildAt(0).performClick();
        idle();

        // For example, 3 flips before the tap must leave 2.
        assertEquals(flips - 1, (long) discover.getDiscoverViewModel().flopCount.getValue());
        assertTrue(discover.getLuckyFlopAdapter().getData().get(0).getFlipped());
        // The reward dialog is added to the Discover page's child fragment manager.
        assertTrue(discover.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TaskRewardDialog));
    }

    @Test
    public void theDiscoverClaimOpensTheRewardOnceADay() throws Exception {
        // two exhibition pictures finished today, as the page records them
        PaintingTaskBrief first = new PaintingTaskBrief("p01");
        PaintingTaskBrief second = new PaintingTaskBrief("p02");
        first.setExecuteStatus(ExecuteStatus.Done);
        second.setExecuteStatus(ExecuteStatus.Done);
        // Stored before the page opens, so the page reads both as finished when it loads.
        DiscoverViewModel.saveExhibitionTasks(Arrays.asList(first, second));
        DiscoverFragment discover = discoverPage();
        // ivClaim becomes selected once the page has read that every exhibition picture is done
        // and the claim is open.
        for (int i = 0; i < 200 && !discover.binding.ivClaim.isSelected(); i++, Thread.sleep(10), idle()) {
        }
        // The count reads finished over total: 2 finished of 2 gives "2 / 2".
        assertEquals("2 / 2", discover.binding.tvPumpkinCount.getText().toString());

        discover.binding.ivClaim.performClick();
        // Two seconds of looper time, so the reward dialog shown after the claim is in place for
        // the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(discover.getChildFragmentManager().findFragmentByTag("DiscoverExhibitionRewardDialog") instanceof DiscoverExhibitionRewardDialogFragment);
        // Deselected after claiming, so the claim is closed for the rest of the day.
        assertFalse(discover.binding.ivClaim.isSelected());

        discover.binding.ivClaim.performClick();
        // A second claim on the same day shows the "Received" toast instead of a second reward.
        assertEquals("Received", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the Event tab's row of the special event [id], as a tap does, and answers its dialog (shown under [tag]). */
    private DialogFragment openSpecialEvent(String id, String tag) throws Exception {
        // Opens the Event tab first, whichever tab is showing.
        activity.getTabLayout().getTabAt(TabInfo.EVENT_TASKS.ordinal()).view.performClick();
        idle();
        EventFragment events = (EventFragment) shownPage();
        // Every special event's row must be present before the search by id below walks the rows.
        BackendRule.waitFor(() -> events.themeEventListAdapter.getItemCount() >= 5);
        int at = 0;
        while (!events.themeEventListAdapter.items.get(at).getId().equals(id)) at++;
        // Brings the row on screen so it has a view holder to tap.
        events.rvThemeEventList.scrollToPosition(at);
        idle();
        Finger.tap(events.rvThemeEventList.findViewHolderForAdapterPosition(at).itemView);
        // The dialog may appear only after an ad closes, so its tag is waited for rather than
        // looked up once.
        BackendRule.waitFor(() -> events.getChildFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) events.getChildFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void thePrincessVideoGivesHeartsThatTheEventShows() throws Exception {
        PrincessEventFragment princess = (PrincessEventFragment) openSpecialEvent("princess", "princess_event");
        // The heart count is compared only after the event has finished loading.
        BackendRule.waitFor(() -> princess.loadingView.getVisibility() == View.GONE);
        // Read from the stored event info, and the event's star count label must show the same
        // number.
        int hearts = PrincessEventInfo.getPrincessEventInfo().getHeartCount();
        assertEquals(String.valueOf(hearts), princess.tvStartCount.getText().toString());

        Finger.tap(princess.tvGetMore);
        // The video dialog is added to the princess event's own child fragment manager under
        // "princess_event_video".
        BackendRule.waitFor(() -> princess.getChildFragmentManager().findFragmentByTag("princess_event_video") != null);
        PrincessEventDialog video = (PrincessEventDialog) princess.getChildFragmentManager().findFragmentByTag("princess_event_video");
        // Tapping the get-hearts area plays the video; its reward adds hearts and closes the
        // dialog.
        Finger.tap(video.getHeartsLayout);
        // The dialog is gone once no longer added, after which the new count should be stored and
        // shown.
        BackendRule.waitFor(() -> !video.isAdded());

        assertTrue(PrincessEventInfo.getPrincessEventInfo().getHeartCount() > hearts);
        // The label must follow the stored count, not stay at the value it first showed.
        assertEquals(String.valueOf(PrincessEventInfo.getPrincessEventInfo().getHeartCount()), princess.tvStartCount.getText().toString());
    }

    @Test
    public void theSixRacingPicturesColouredOpenTheSpecialPicture() throws Exception {
        // a main screen of the test's own, to go behind the pictures and come back
        ActivityController<PaintingTaskListActivity> main = Robolectric.buildActivity(PaintingTaskListActivity.class,
                PaintingTaskListActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        // The shared activity field now points at this screen, so openSpecialEvent taps this one's
        // Event tab.
        activity = main.get();
        EasterEventFragment racing = (EasterEventFragment) openSpecialEvent("furious_racing", "furious_racing_event");
        // The special picture must be loaded before the six pictures that open it are coloured.
        BackendRule.waitFor(() -> racing.specialTask != null);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the start itself opened
        }
        // the app's database outlives the test: the pictures' states go again after it
        String clear = "DELETE FROM execute_state WHERE taskId IN ('p02', 'p03', 'p04', 'p07', 'p08', 'p10')";
        try {
            // One view per racing picture. Each is tapped, coloured on the painting screen it
            // opened and left again.
            for (FuriousRacingTaskView picture : new FuriousRacingTaskView[]{racing.taskView1, racing.taskView2, racing.taskView3,
                    racing.taskView4, racing.taskView5, racing.taskView6}) {
                Finger.tap(picture);
                // The main screen is paused and stopped first, as when another screen covers it,
                // so restart and resume later show it coming back.
                main.pause().stop();
                // Colours the picture on the screen that the tap just started.
                Finger.paint(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
                // Coming back is when the event can see the newly finished picture.
                main.restart().resume();
            }
            // Drains the finish screens opened while colouring, so the next intent read is the
            // special picture's.
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                // the finish screens
            }

            // With all six coloured, the special picture opens on tap.
            Finger.tap(racing.specialTaskView);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(PaintingTaskActivity.class.getName(), next.getComponent().getClassName());
            // The special picture's id as the backend serves it.
            assertEquals("4GAiqBUUQQ", next.getStringExtra(PaintingTaskActivity.EXTRA_ID));
        } finally {
            // Runs even when an assertion above fails, so later tests see the six pictures
            // unfinished.
            AppDatabase.getInstance().getOpenHelper().getWritableDatabase().execSQL(clear);
        }
    }

    @Test
    public void aRedeemedConstellationSpendsItsStars() throws Exception {
        // Adds the 400 stars one redeem costs, so the redeem is affordable whatever the count was.
        ConstellationInfo.getConstellationInfo().addStar(400);
        // Read after adding, so the expected counts below are this value minus 400.
        int stars = ConstellationInfo.getConstellationInfo().getStarCount();
        ConstellationsEventFragment constellations = (ConstellationsEventFragment) openSpecialEvent("constellations_2023", "constellations");
        // The star view must show the stored count when the dialog opens.
        assertEquals(String.valueOf(stars), constellations.constellationsStarView.starCountView.getText().toString());

        Finger.tap(constellations.constellationsStarView.redeemView);
        // the draw runs 4 seconds, then the drawn constellation is redeemed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // For example, 450 stars before redeeming leave 50.
        assertEquals(stars - 400, ConstellationInfo.getConstellationInfo().getStarCount());
        // the count as the dialog opened again shows it
        constellations.dismiss();
        // Lets the dismissal finish before the event is opened again.
        idle();
        ConstellationsEventFragment again = (ConstellationsEventFragment) openSpecialEvent("constellations_2023", "constellations");
        // The reopened dialog reads the reduced count, so the spending was stored and not only
        // shown.
        assertEquals(String.valueOf(stars - 400), again.constellationsStarView.starCountView.getText().toString());
    }
}
