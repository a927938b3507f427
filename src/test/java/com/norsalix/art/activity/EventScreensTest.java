/*
 * Robolectric tests of the card, badge and puzzle event screens. Each screen is launched with an
 * event id and a source extra under the backend rule. Before acting, each test waits through
 * BackendRule.waitFor until the screen fills its cardEventInfo, badgeInfo or eventInfo field.
 * Before checking what a click opens, the intents already queued are drained, because
 * getNextStartedActivity returns them oldest first and removes each one. The last puzzle test
 * keeps its ActivityController so it can stop the page while a picture is painted and then bring
 * it back.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.color.by.numbers.coloring.events.R;

import com.norsalix.art.BackendRule;
import com.norsalix.art.Finger;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The event screens, from the backend's events: the card event names its props when there are too
 * few to draw, and a prop from its ad draws a card whose button opens the picture; the puzzle and
 * badge events have pictures to open and a poster, which the badge event saves and shares.
 */
@RunWith(RobolectricTestRunner.class)
public class EventScreensTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void theCardEventsDrawWithNoPropsNamesTheProps() throws Exception {
        // Opened with the event id under extra_id and "event" under extra_from.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardEventActivity.class)
                .putExtra("extra_id", "card_winter").putExtra("extra_from", "event");
        CardEventActivity screen = Robolectric.buildActivity(CardEventActivity.class, intent).setup().get();
        BackendRule.waitFor(() -> screen.cardEventInfo != null);

        // The center button is pressed while no props are held, so the screen shows a toast
        // instead of drawing.
        screen.findViewById(R.id.cl_floating_button_center).performClick();

        String toast = ShadowToast.getTextOfLatestToast();
        // The toast must be the not-enough string filled with the event's props description, and
        // the check for "null" catches a description that was never set.
        assertEquals(screen.getString(R.string.card_event_unlock_not_enough, screen.cardEventInfo.getPropsDesc()), toast);
        assertFalse(toast.contains("null"));
    }

    @Test
    public void aPropFromTheAdDrawsACardWhoseButtonOpensItsPicture() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardEventActivity.class)
                .putExtra("extra_id", "card_winter").putExtra("extra_from", "event");
        CardEventActivity screen = Robolectric.buildActivity(CardEventActivity.class, intent).setup().get();
        BackendRule.waitFor(() -> screen.cardEventInfo != null);

        // the words: a tap on each reaches the listener on its button
        Finger.tap(screen.findViewById(R.id.tv_get_more));
        // Waits until the ad has added props; their count must equal the event's ad-free props
        // number.
        BackendRule.waitFor(() -> screen.cardEventInfo.getCardEventSaveInfo().getItemCount() > 0);
        assertEquals(screen.cardEventInfo.getAdFreePropsNum(), screen.cardEventInfo.getCardEventSaveInfo().getItemCount());
        Finger.tap(screen.findViewById(R.id.tv_start));
        // Drawing opens the card_event_unlock dialog and spends every held prop, which leaves the
        // count at 0.
        BackendRule.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("card_event_unlock") != null);
        assertEquals(0, screen.cardEventInfo.getCardEventSaveInfo().getItemCount());
        // The picture the draw unlocked, which the dialog's button is expected to open.
        String won = screen.cardEventInfo.getCardEventSaveInfo().getUnlockedTaskIdList().get(0);
        // Each call removes the intent it returns, so the empty loop drains the queue until it
        // gets null, and the next intent read is the one the button starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the start itself opened
        }

        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("card_event_unlock");
        dialog.requireView().findViewById(R.id.iv_button).performClick();
        Intent[] next = new Intent[1];
        // Polls until a started intent appears, storing it in the one-slot array so the assertions
        // can read it.
        BackendRule.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(PaintingTaskActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(won, next[0].getStringExtra(PaintingTaskActivity.EXTRA_ID));
    }

    @Test
    public void theBadgePosterIsSavedAndShared() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BadgeEventActivity.class)
                .putExtra("extra_id", "badge_mandala").putExtra("extra_from", "event");
        BadgeEventActivity badge = Robolectric.buildActivity(BadgeEventActivity.class, intent).setup().get();
        BackendRule.waitFor(() -> badge.badgeInfo != null);

        // Download shows the completion toast once the poster is saved, and the wait polls until
        // the latest toast has that text.
        badge.findViewById(R.id.tv_download).performClick();
        String saved = badge.getString(R.string.toast_message_download_complete);
        BackendRule.waitFor(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(saved, ShadowToast.getTextOfLatestToast());

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the start itself opened
        }
        // FileProvider keeps the folders of the first test's application, which each test replaces
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so it must be made accessible before it can be read
        // and cleared.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Share starts a chooser, and the intent it wraps under EXTRA_INTENT sends the PNG poster
        // with its stream set.
        badge.findViewById(R.id.tv_share).performClick();
        Intent[] chooser = new Intent[1];
        BackendRule.waitFor(() -> (chooser[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void thePuzzleAndBadgeEventsHavePicturesAndAPoster() throws Exception {
        // The puzzle event takes its id under "id", not under "extra_id" as the card and badge
        // events do.
        Intent puzzleIntent = new Intent(RuntimeEnvironment.getApplication(), PuzzleEventActivity.class)
                .putExtra("id", "puzzle_garden").putExtra("extra_from", "event");
        PuzzleEventActivity puzzle = Robolectric.buildActivity(PuzzleEventActivity.class, puzzleIntent).setup().get();
        BackendRule.waitFor(() -> puzzle.eventInfo != null);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the start itself opened
        }
        // Clicking the first task starts the painting screen at once, so it is read without
        // waiting.
        puzzle.findViewById(R.id.puzzle_event_task_1).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PaintingTaskActivity.class.getName(), next.getComponent().getClassName());

        Intent badgeIntent = new Intent(RuntimeEnvironment.getApplication(), BadgeEventActivity.class)
                .putExtra("extra_id", "badge_mandala").putExtra("extra_from", "event");
        BadgeEventActivity badge = Robolectric.buildActivity(BadgeEventActivity.class, badgeIntent).setup().get();
        BackendRule.waitFor(() -> badge.badgeInfo != null);
        // The badge event has both a poster and a non-empty list of resources.
        assertNotNull(badge.badgeInfo.getBadgeImgPoster());
        assertFalse(badge.badgeInfo.getResList().isEmpty());
    }

    @Test
    public void aPuzzlePictureFinishedShowsItsPieceOnTheReturn() throws Exception {
        Intent puzzleIntent = new Intent(RuntimeEnvironment.getApplication(), PuzzleEventActivity.class)
                .putExtra("id", "puzzle_garden").putExtra("extra_from", "event");
        // The controller is kept so the page's lifecycle can be driven by hand below.
        ActivityController<PuzzleEventActivity> page = Robolectric.buildActivity(PuzzleEventActivity.class, puzzleIntent).setup();
        PuzzleEventActivity puzzle = page.get();
        BackendRule.waitFor(() -> puzzle.eventInfo != null);
        // Before any picture is finished, the first piece is still locked.
        assertEquals(View.VISIBLE, puzzle.getLockView(0).getVisibility());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the start itself opened
        }

        // the first picture opens, the page goes behind it, and every section is filled
        Finger.tap(puzzle.findViewById(R.id.puzzle_event_task_1));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Pausing and stopping the page matches what happens when the painting screen covers it.
        page.pause().stop();
        Finger.paint(opened);

        // back on the page, its first piece shows and the others stay locked
        page.restart().resume();
        BackendRule.waitFor(() -> puzzle.getPuzzleView(0).getVisibility() == View.VISIBLE);
        // Piece 0 shows and its lock hides, while lock 1 for the next picture stays visible.
        assertEquals(View.INVISIBLE, puzzle.getLockView(0).getVisibility());
        assertEquals(View.VISIBLE, puzzle.getLockView(1).getVisibility());
    }
}
