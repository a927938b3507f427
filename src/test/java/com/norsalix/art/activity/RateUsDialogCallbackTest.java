/*
 * Checks when the main screen shows the app's one rate-us dialog: with continue clicked, two
 * finished pictures don't bring it and three do, and closing it keeps it away for that visit. Each
 * step writes the finished ids and the continue flag to preferences and then builds a new main
 * screen, which reads them on start. The dialog is a single shared instance, so setUp clears it
 * before every test.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.RateUsDialog;
import com.norsalix.art.BackendRule;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rate-us dialog of the main screen, asked for by the finish screen's continue. */
@RunWith(RobolectricTestRunner.class)
public class RateUsDialogCallbackTest {
    /**
     * Gives the test a backend for the requests the main screen makes on start.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() {
        RateUsDialog.getInstance().setDialog(null); // the app's one rate-us dialog, shown by an earlier test
    }

    /**
     * Builds a main screen and polls up to 40 rounds, each a 20 ms sleep plus 100 ms of looper
     * time, for the dialog to show. It returns either way, so the caller's assertion decides.
     */
    private static PaintingTaskListActivity openMainScreen() throws InterruptedException {
        PaintingTaskListActivity activity = Robolectric.buildActivity(PaintingTaskListActivity.class,
                PaintingTaskListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        for (int i = 0; i < 40 && !RateUsDialog.getInstance().isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return activity;
    }

    @Test
    public void theMainScreenAsksForARatingOnceContinueWasClickedAfterEnoughPictures() throws Exception {
        // Kept apart from what is stored, so adding p03 later changes only the next write.
        Set<String> finished = new HashSet<>(Set.of("p01", "p02"));
        // Each write stores a new copy, so the set held by preferences is never the one changed
        // afterwards.
        PrefUtils.putStringSet(RuntimeEnvironment.getApplication(), "prefTaskFinishIdSet", new HashSet<>(finished));
        // The continue flag is set in both steps, so only the finished count differs between them.
        PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), "prefAppContinueClicked", true);
        openMainScreen();
        // Two finished pictures are not yet enough.
        assertFalse(RateUsDialog.getInstance().isShowing());

        finished.add("p03");
        PrefUtils.putStringSet(RuntimeEnvironment.getApplication(), "prefTaskFinishIdSet", new HashSet<>(finished));
        // The same flow with three finished ids must now show the dialog.
        PaintingTaskListActivity activity = openMainScreen();
        assertTrue(RateUsDialog.getInstance().isShowing());

        // Once closed, it isn't offered again on this visit.
        RateUsDialog.getInstance().getDialog().dismiss();
        // Lets the dismissal's callbacks run before the activity is asked.
        shadowOf(Looper.getMainLooper()).idle();
        // The screen that showed the dialog records the close, so it won't offer it again on this
        // visit.
        assertTrue(activity.isRateUsSuppressed());
    }
}
