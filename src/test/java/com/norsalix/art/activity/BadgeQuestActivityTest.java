/*
 * Robolectric test that sets the execute states of the Mandala badge's pictures and reads its
 * progress off the Badge Quest screen. Each call to open() builds a new screen and taps its
 * collected tab. page() then finds the fragment of the requested type, waits until that fragment's
 * BadgeInfoViewModel holds badge info, and idles the main looper so the rows are laid out. It
 * returns the fragment's list.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.BadgeInfoViewModel;
import com.ixvonix.lib.TaskIdSource;
import com.norsalix.art.BackendRule;
import com.norsalix.art.Finger;
import com.norsalix.art.activity.fragment.BadgeQuestCollectedFragment;
import com.norsalix.art.activity.fragment.BadgeQuestListFragment;
import com.norsalix.art.database.AppDatabase;

import io.reactivex.Single;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Badge Quest reads its badges' progress from the pictures' execute states: the Mandala badge (p01,
 * p04, p06) with p01 finished reads 1 /3 and is not on My badges; with all three finished, it is.
 */
@RunWith(RobolectricTestRunner.class)
public class BadgeQuestActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void theBadgeFollowsItsFinishedPicturesAndIsMineOnceAllAre() throws Exception {
        // The same statement runs before the test and in finally, so states left from elsewhere
        // neither count here nor outlive this test.
        String clear = "DELETE FROM execute_state WHERE taskId IN ('p01', 'p04', 'p06')";
        AppDatabase.getInstance().getOpenHelper().getWritableDatabase().execSQL(clear);
        try {
            // blockingGet waits on the test thread until the source has run, so p01 is recorded
            // before any screen reads the states.
            Single.create(new TaskIdSource("p01")).blockingGet();
            BadgeQuestActivity screen = open();
            // The badge is the list's row at index 0, and its progress reads 1 finished out of 3.
            View row = page(screen, BadgeQuestListFragment.class).getChildAt(0);
            assertEquals("1", ((TextView) row.findViewById(R.id.tv_progress_complete)).getText().toString());
            assertEquals("/3", ((TextView) row.findViewById(R.id.tv_progress_max)).getText().toString());
            // With one of three pictures finished, the collected page has no rows.
            assertEquals(0, page(screen, BadgeQuestCollectedFragment.class).getChildCount());

            // Recording p04 and p06 makes all three finished. A new screen is opened so the states
            // are read again rather than taken from the first screen.
            Single.create(new TaskIdSource("p04")).blockingGet();
            Single.create(new TaskIdSource("p06")).blockingGet();
            RecyclerView mine = page(open(), BadgeQuestCollectedFragment.class);
            assertEquals(1, mine.getChildCount());
            assertEquals("Mandala badge", ((TextView) mine.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        } finally {
            AppDatabase.getInstance().getOpenHelper().getWritableDatabase().execSQL(clear);
        }
    }

    private static BadgeQuestActivity open() {
        BadgeQuestActivity screen = Robolectric.buildActivity(BadgeQuestActivity.class,
                BadgeQuestActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        Finger.tap(screen.findViewById(R.id.tv_tab_collected));
        return screen;
    }

    /** The list of the page [type] once its badges are read and shown. */
    private static RecyclerView page(BadgeQuestActivity screen, Class<? extends Fragment> type) throws InterruptedException {
        // A one-slot array lets the lambda hand back the fragment; if several fragments match, the
        // last one in the manager's list is kept.
        Fragment[] found = new Fragment[1];
        BackendRule.waitFor(() -> {
            for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(page)) found[0] = page;
            }
            // ViewModelProvider on the fragment returns the view model from the fragment's own
            // store, and a null value means the badges are not read yet.
            return found[0] != null && new ViewModelProvider(found[0]).get(BadgeInfoViewModel.class).getBadgeInfo().getValue() != null;
        });
        // Runs the pending observers and layout on the main looper, so the list has its child rows
        // when it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return found[0].requireView().findViewById(R.id.rv_item_list);
    }
}
