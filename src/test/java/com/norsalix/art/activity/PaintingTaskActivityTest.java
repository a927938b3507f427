/*
 * Runs the painting screen against the BackendRule server with native graphics, so saved bitmaps
 * decode and pixel colours can be compared. open builds the screen and polls until its task, a
 * measured PaintingTaskView and one group row per colour group all exist; every later touch
 * depends on that. tap maps a section's centre from picture coordinates to window coordinates and
 * sends a down and an up through the root view, so the screen's own touch handling decides what
 * fills. Results are checked on the in-memory PaintingTask, in saved image files, in the
 * execute_state table and in started intents.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.HintManager;
import com.ixvonix.lib.PaintingSection;
import com.norsalix.art.BackendRule;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.PaintingTaskView;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The painting screen: the picture's content comes from the backend, a tap on a section of the
 * chosen colour fills it, the progress is kept, the hint finds a blank section, and the last fill
 * opens the finish screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintingTaskActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private static Intent nextStarted() {
        // Each call pops one intent from the application's started-activity queue and returns null
        // once the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the painting screen of the intent and waits for its picture and layout. */
    private static PaintingTaskActivity open(Intent intent) throws InterruptedException {
        PaintingTaskActivity activity = Robolectric.buildActivity(PaintingTaskActivity.class, intent).setup().get();
        // The last condition waits until the group list has one child per group, so getChildAt(i)
        // later always finds its row.
        BackendRule.waitFor(() -> activity.getTask() != null && activity.taskView.getWidth() > 0
                && activity.rvGroupIdList.getChildCount() == activity.getTask().getGroupList().size());
        return activity;
    }

    /** A finger's tap on the middle of the section, as the screen shows it. */
    private static void tap(PaintingTaskActivity activity, PaintingSection section) {
        PaintingTaskView view = activity.taskView;
        PointF centre = section.getCenter();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window x is the view's left edge plus the pan offset plus the picture coordinate times
        // the scale. For example, left edge 0, pan 10 and scale 2 put a centre at x 50 on 0 + 10 +
        // 100 = 110; y is found the same way.
        float x = at[0] + view.panOffset.x + centre.x * view.getScale();
        float y = at[1] + view.panOffset.y + centre.y * view.getScale();
        long time = SystemClock.uptimeMillis();
        // Both events share one timestamp and one position, so the view receives a press and
        // release with no movement between them.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
        }
    }

    @Test
    public void aLibraryPictureTappedColourByColourEndsOnTheFinishScreen() throws Exception {
        PaintingTaskListActivity list = Robolectric.buildActivity(PaintingTaskListActivity.class,
                PaintingTaskListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView[] pictures = new RecyclerView[1];
        // Polls the library fragment's child pages for a PaintingTaskListFragment, then waits
        // until its first row's title reads "p01".
        BackendRule.waitFor(() -> {
            Fragment library = list.getSupportFragmentManager().findFragmentById(R.id.fl_container);
            for (Fragment page : library.getChildFragmentManager().getFragments()) {
                if (page instanceof PaintingTaskListFragment) pictures[0] = ((PaintingTaskListFragment) page).taskListRecyclerView;
            }
            // the list's placeholders give way to the pictures
            TextView title = pictures[0] == null || pictures[0].getChildCount() == 0 ? null
                    : pictures[0].getChildAt(0).findViewById(R.id.tv_title);
            return title != null && title.getText().toString().equals("p01");
        });
        // Drains intents the list screen started on its own, so the read after the click sees only
        // the painting screen.
        while (nextStarted() != null) {
            // screens the start itself opened
        }
        pictures[0].getChildAt(0).performClick();
        Intent[] opened = new Intent[1];
        // The painting screen is not started at once on click, so the intent is polled for rather
        // than read a single time.
        BackendRule.waitFor(() -> (opened[0] = nextStarted()) != null);
        PaintingTaskActivity activity = open(opened[0]);
        PaintingTask task = activity.getTask();
        assertEquals("p01", task.getId());
        assertEquals("0%", activity.tvProgress.getText().toString());

        for (int i = 0; i < task.getGroupList().size(); i++) {
            PaintingTask.SectionGroup group = task.getGroupList().get(i);
            // The i-th group row must make that group active before its sections are tapped; a tap
            // on another colour's section fills nothing, as a later test shows.
            activity.rvGroupIdList.getChildAt(i).performClick();
            assertEquals(group.getId(), task.getActivatedGroup());
            for (PaintingSection section : group.getSectionList()) {
                tap(activity, section);
                // Each fill is awaited before the next tap, so every section is confirmed filled
                // one by one.
                BackendRule.waitFor(() -> task.isSectionExecuted(section));
            }
        }
        Intent[] finish = new Intent[1];
        BackendRule.waitFor(() -> (finish[0] = nextStarted()) != null);
        // The finish intent must carry the picture id, the "from" source copied from the opening
        // intent, extra_type 0 and the same theme key.
        assertEquals(TaskFinishedWithRecommendListActivity.class.getName(), finish[0].getComponent().getClassName());
        assertEquals("p01", finish[0].getStringExtra("extra_id"));
        assertEquals(opened[0].getStringExtra(PaintingTaskActivity.EXTRA_FROM), finish[0].getStringExtra("from"));
        assertEquals(0, finish[0].getIntExtra("extra_type", -1));
        assertEquals(opened[0].getStringExtra(PaintingTaskActivity.EXTRA_THEME_KEY), finish[0].getStringExtra("extra_theme_key"));
        // The painting screen finishes itself and starts nothing more after the finish screen.
        assertTrue(activity.isFinishing());
        assertNull(nextStarted());

        // the finished image shows each section in its group's colour
        Bitmap finished = BitmapFactory.decodeFile(PaintingTask.getFinishedImagePath(activity, "p01"));
        // One pixel per group, at its first section's centre, must show the group's colour in the
        // saved finished image.
        for (PaintingTask.SectionGroup group : task.getGroupList()) {
            PointF centre = group.getSectionList().get(0).getCenter();
            assertEquals(group.getColor(), finished.getPixel((int) centre.x, (int) centre.y));
        }
    }

    @Test
    public void aTapOnAnotherNumberFillsNothing() throws Exception {
        PaintingTaskActivity activity = open(PaintingTaskActivity.createIntent(RuntimeEnvironment.getApplication(),
                new PaintingTaskBrief("p02"), "library"));
        PaintingTask task = activity.getTask();
        PaintingSection other = task.getGroupList().get(1).getSectionList().get(0);
        PaintingSection chosen = task.getGroupList().get(0).getSectionList().get(0);
        // A freshly opened picture starts with its first group active.
        assertEquals(task.getGroupList().get(0).getId(), task.getActivatedGroup());

        // The touches are dispatched in order. Once the chosen section is filled the other tap has
        // been handled, so exactly one executed section proves it filled nothing.
        tap(activity, other);
        tap(activity, chosen);
        BackendRule.waitFor(() -> task.isSectionExecuted(chosen));
        assertFalse(task.isSectionExecuted(other));
        assertEquals(1, task.getExecutedSectionList().size());
    }

    @Test
    public void paintedSectionsAreKeptForTheNextOpeningAndMyWorks() throws Exception {
        Intent intent = PaintingTaskActivity.createIntent(RuntimeEnvironment.getApplication(), new PaintingTaskBrief("p02"), "library");
        PaintingTaskActivity activity = open(intent);
        PaintingSection chosen = activity.getTask().getGroupList().get(0).getSectionList().get(0);
        tap(activity, chosen);
        BackendRule.waitFor(() -> activity.getTask().isSectionExecuted(chosen));
        // After finish the preview is polled for, since its file must exist and decode before its
        // pixel can be compared.
        activity.finish();
        // the lists show a picture in progress by its preview: the picture as painted
        String preview = PaintingTask.getPreviewPath(RuntimeEnvironment.getApplication(), "p02");
        BackendRule.waitFor(() -> BitmapFactory.decodeFile(preview) != null);
        PointF centre = chosen.getCenter();
        assertEquals(activity.getTask().getGroupList().get(0).getColor(),
                BitmapFactory.decodeFile(preview).getPixel((int) centre.x, (int) centre.y));

        PaintingTaskActivity again = open(intent);
        assertTrue(again.getTask().isSectionExecuted(chosen));
        // 25% follows from one executed section of the 4 the table records as totalSections: 1 / 4
        // = 25%.
        assertEquals("25%", again.tvProgress.getText().toString());
        try (Cursor row = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getReadableDatabase()
                .query("SELECT status, executedSections, totalSections FROM execute_state WHERE taskId = ?", new Object[]{"p02"})) {
            assertTrue(row.moveToFirst());
            // The saved row must be Processing, with executedSections holding the single filled
            // section's id as text.
            assertEquals(ExecuteStatus.Processing.name(), row.getString(0));
            assertEquals(String.valueOf(chosen.getId()), row.getString(1));
            assertEquals(4, row.getInt(2));
        }
    }

    @Test
    public void theHintZoomsToABlankSectionOfTheColourAndSpendsAHint() throws Exception {
        // Starting at 2 hints, one hint use must leave exactly 1.
        HintManager.INSTANCE.setRewardHintCount(2);
        PaintingTaskActivity activity = open(PaintingTaskActivity.createIntent(RuntimeEnvironment.getApplication(),
                new PaintingTaskBrief("p02"), "library"));
        PaintingTask task = activity.getTask();
        activity.findViewById(R.id.tv_hint_count).performClick();
        // The hint zooms to 8 times the initial scale. The poll allows 1e-3 for float rounding.
        BackendRule.waitFor(() -> Math.abs(activity.taskView.getScale() - 8 * activity.taskView.getInitialScale()) < 1e-3);
        assertEquals(1, (int) HintManager.INSTANCE.getRewardHintStore().getCurrentRewardHintCount().getValue());

        // the middle of the view shows a blank section of the chosen colour: a touch there fills it
        PaintingTaskView view = activity.taskView;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long time = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The touch lands on the view's centre, where the zoom has placed the target section.
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, action,
                    at[0] + view.getWidth() / 2F, at[1] + view.getHeight() / 2F, 0));
        }
        BackendRule.waitFor(() -> task.getExecutedSectionList().size() == 1);
        // Finds which section of the active group was filled, showing the hint's target belonged
        // to the chosen colour.
        PaintingSection filled = task.getSectionGroupById(task.getActivatedGroup()).getSectionList().stream()
                .filter(task::isSectionExecuted).findFirst().orElse(null);
        assertNotNull(filled);

        activity.iabView.performClick();
        Intent store = nextStarted();
        // The store button must open the same component that PriceFormatter.createStoreIntent
        // builds for this activity with false.
        assertEquals(BasePromotionActivity.PriceFormatter.createStoreIntent(activity, false).getComponent(), store.getComponent());
    }

    @Test
    public void aFailedFetchShowsTheNetworkErrorAndTryAgainLoadsThePicture() throws Exception {
        // With the backend stopped the first fetch fails, so the network error dialog appears and
        // no task is set.
        backend.stop();
        Intent intent = PaintingTaskActivity.createIntent(RuntimeEnvironment.getApplication(), new PaintingTaskBrief("p01"), "library");
        PaintingTaskActivity activity = Robolectric.buildActivity(PaintingTaskActivity.class, intent).setup().get();
        BackendRule.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("network_error_dialog") != null);
        assertNull(activity.getTask());

        // The backend restarts before try again, so the reload succeeds, the dialog is removed and
        // the screen stays open.
        backend.start();
        activity.networkErrorDialog.requireView().findViewById(R.id.fl_try_again).performClick();
        BackendRule.waitFor(() -> activity.getTask() != null);
        assertFalse(activity.getTask().getGroupList().isEmpty());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("network_error_dialog"));
        assertFalse(activity.isFinishing());
    }
}
