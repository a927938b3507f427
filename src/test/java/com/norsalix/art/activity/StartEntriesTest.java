/*
 * Robolectric checks of entries reached from the main screen's tabs and from settings: the widget
 * guide, the Christmas store, the daily calendar and guides, the sign-in start and the picture
 * detail's share card. Every test runs against BackendRule's backend. Helpers advance the main
 * looper in 500 ms steps and drain the queue of started activities. Each start is read through
 * lastStarted, which empties that queue, so each check sees only what the last tap started.
 * mainScreenOn builds the main screen, switches to a tab and clears whatever the start itself
 * launched.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.color.by.numbers.coloring.events.R;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.ixvonix.lib.TabInfo;
import com.norsalix.art.BackendRule;
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** Entries the build's switches and the log-in panel open up, reached from the main screen and the settings. */
@RunWith(RobolectricTestRunner.class)
public class StartEntriesTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * 500 ms of looper time lets posted work and pending fragment transactions run before views or
     * fragments are looked up.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Drains the whole queue and returns the newest intent, or null when nothing was started.
     * Calling it also empties the queue, which mainScreenOn relies on.
     */
    private static Intent lastStarted() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent last = null;
        for (Intent next = app.getNextStartedActivity(); next != null; next = app.getNextStartedActivity()) {
            last = next;
        }
        return last;
    }

    private static PaintingTaskListActivity mainScreenOn(TabInfo tab) {
        PaintingTaskListActivity main = Robolectric.buildActivity(PaintingTaskListActivity.class,
                PaintingTaskListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        // Tabs are picked by TabInfo's ordinal, so this holds only while the tab order matches the
        // enum order.
        main.getTabLayout().getTabAt(tab.ordinal()).view.performClick();
        idle();
        // Discards the starts made by the launch and the tab switch, so a later lastStarted
        // reports only the entry under test.
        lastStarted();
        return main;
    }

    @Test
    public void theSettingsWidgetEntryOpensAddWidgetAndTheStoreEntryTheChristmasStore() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The widget entry must be visible in settings before its click can open the guide.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_widget).getVisibility());
        settings.findViewById(R.id.tv_widget).performClick();
        idle();
        // The guide is found by its tag after idle has let its transaction commit. Its add button
        // must start AddWidgetActivity.
        Fragment guide = settings.getSupportFragmentManager().findFragmentByTag("settings_widget_guide");
        guide.requireView().findViewById(R.id.tv_add_widget).performClick();
        assertEquals(AddWidgetActivity.class.getName(), lastStarted().getComponent().getClassName());

        // The earlier lastStarted emptied the queue, so this start is the one made by the
        // remove-ads entry.
        settings.findViewById(R.id.tv_remove_ads).performClick();
        assertEquals(ChristmasPromotionStoreActivity.class.getName(), lastStarted().getComponent().getClassName());
    }

    @Test
    public void theDailyPageShowsItsGuidesAndItsCalendarEntryOpensTheCalendar() {
        PaintingTaskListActivity main = mainScreenOn(TabInfo.COLORIZE_DAILY);
        FragmentManager fragments = main.getSupportFragmentManager();
        // Both guides are expected as soon as the daily tab shows, before any tap.
        assertNotNull(fragments.findFragmentByTag("calendar_guide"));
        assertNotNull(fragments.findFragmentByTag("daily_guide"));
        Fragment daily = fragments.findFragmentById(R.id.fl_container);
        daily.requireView().findViewById(R.id.calendar_entry).performClick();
        idle();
        // The calendar is a child of the daily fragment, so it is looked up in that fragment's
        // child manager and not in the activity's.
        assertNotNull(daily.getChildFragmentManager().findFragmentByTag("calendar"));
    }

    @Test
    public void aStartThatAsksForTheCalendarOpensItOnTheDailyPage() {
        // The start extra alone must make the calendar appear once the daily tab is selected, with
        // no tap on the calendar entry.
        Intent start = PaintingTaskListActivity.createIntent(RuntimeEnvironment.getApplication()).putExtra("open_calendar_dialog", true);
        PaintingTaskListActivity main = Robolectric.buildActivity(PaintingTaskListActivity.class, start).setup().get();
        idle();
        main.getTabLayout().getTabAt(TabInfo.COLORIZE_DAILY.ordinal()).view.performClick();
        idle();
        Fragment daily = main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertNotNull(daily.getChildFragmentManager().findFragmentByTag("calendar"));
    }

    @Test
    public void aSignedOutUserReachesTheLogInFromMyWorks() {
        PaintingTaskListActivity main = mainScreenOn(TabInfo.MY_WORKS);
        Fragment myWorks = main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        myWorks.requireView().findViewById(R.id.tv_log_in_button).performClick();
        // Only the action of the newest start is compared, so the sign-in intent needs no
        // component.
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, lastStarted().getAction());
    }

    @Test
    public void theShareOfAPicturesDetailOffersTheShareCard() {
        PaintingTaskListActivity main = mainScreenOn(TabInfo.LIBRARY);
        // The brief carries the same id as the one passed in, "p01".
        TaskDetailDialogFragment detail = TaskDetailDialogFragment.Factory.newInstance("p01", new PaintingTaskBrief("p01"));
        detail.show(main.getSupportFragmentManager(), "task_detail_dialog");
        idle();
        detail.requireView().findViewById(R.id.tv_share).performClick();
        idle();
        assertNotNull(detail.getChildFragmentManager().findFragmentByTag("share_greet_dialog"));
    }

    @Test
    public void aDetailWithNoPictureIdClosesItself() {
        PaintingTaskListActivity main = mainScreenOn(TabInfo.LIBRARY);
        // An empty picture id: after one idle the dialog is already gone from the manager under
        // its tag.
        TaskDetailDialogFragment.Factory.newInstance("").show(main.getSupportFragmentManager(), "task_detail_dialog");
        idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("task_detail_dialog"));
    }
}
