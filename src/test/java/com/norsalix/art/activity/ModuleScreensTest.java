/*
 * Covers the module screens that show a picture grid: module detail, module theme and event
 * detail, each loading from the BackendRule server. tapFirstPicture waits for rows, drains the
 * application's queue of started activities, taps the first row and returns the painting intent.
 * The Color next screen gets its brief put into TaskBriefRepository before it starts. The
 * empty-grid case uses a key with no pictures so the grid shows its empty view. Tapping that view
 * must trigger a reload.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.TaskBriefRepository;
import com.norsalix.art.BackendRule;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A module's detail, theme and event grids: a tapped picture opens to colour; an empty grid's tap loads it
 * again; after a group's picture, "Color next" opens the group's next picture.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleScreensTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Waits for the grid's pictures, taps the first and returns the screen that opens. */
    private static Intent tapFirstPicture(RecyclerView grid) throws InterruptedException {
        // Blocks until the grid has laid out at least one child, which needs the backend to answer
        // and the adapter to bind.
        BackendRule.waitFor(() -> grid.getChildCount() > 0);
        // The empty body is enough. Each call pops one started intent, so the loop discards what
        // the screen's own start launched and the read after the click sees only what the tap
        // starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the start itself opened
        }
        grid.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        // Only the target class name is compared; every grid must open the painting screen.
        assertEquals(PaintingTaskActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void aTappedPictureOfAModuleOpensIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModuleDetailActivity.class).putExtra("extra_module_type", 1)
                .putExtra("extra_module_id", "animal").putExtra("extra_module_title", "Animal").putExtra("extra_module_theme_id", "animal");
        ModuleDetailActivity screen = Robolectric.buildActivity(ModuleDetailActivity.class, intent).setup().get();
        Intent next = tapFirstPicture(screen.findViewById(R.id.task_list));
        // The grid's first picture is "p01". extra_from names the starting screen: "module_detail"
        // here, "module_event" for the event grid below.
        assertEquals("p01", next.getStringExtra(PaintingTaskActivity.EXTRA_ID));
        assertEquals("module_detail", next.getStringExtra("extra_from"));
    }

    @Test
    public void aTappedPictureOfAnEventGridOpensIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModuleEventDetailActivity.class).putExtra("extra_key", "card_winter");
        ModuleEventDetailActivity screen = Robolectric.buildActivity(ModuleEventDetailActivity.class, intent).setup().get();
        Intent next = tapFirstPicture(screen.findViewById(R.id.rv_list));
        assertEquals("p01", next.getStringExtra(PaintingTaskActivity.EXTRA_ID));
        assertEquals("module_event", next.getStringExtra("extra_from"));
    }

    @Test
    public void colorNextOpensTheGroupsNextPicture() {
        // the finish screen names a picture of the module's list, which the list's load has kept
        TaskBriefRepository.putBriefs(Collections.singletonList(new PaintingTaskBrief("p02")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModuleEventColorNextActivity.class)
                .putExtra("extra_module_key", "animal").putExtra("extra_next_task_id", "p02").putExtra("extra_group_name", "Animal")
                .putExtra("extra_group_finish_count", 1).putExtra("extra_group_task_count", 3);
        ModuleEventColorNextActivity screen = Robolectric.buildActivity(ModuleEventColorNextActivity.class, intent).setup().get();

        // No looper idle follows the click, so the painting screen must be started directly in the
        // click handler for the read below to find it.
        screen.findViewById(R.id.btn_color_next).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p02", next.getStringExtra(PaintingTaskActivity.EXTRA_ID));
        // The module key must be passed on to the painting screen, and this screen must finish
        // itself after starting it.
        assertEquals("animal", next.getStringExtra("extra_module_key"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aTappedPictureOfAThemeGridOpensIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModuleThemeActivity.class).putExtra("extra_key", "animal");
        ModuleThemeActivity screen = Robolectric.buildActivity(ModuleThemeActivity.class, intent).setup().get();
        // Only the checks inside tapFirstPicture apply here; the returned intent's extras are not
        // asserted.
        tapFirstPicture(screen.findViewById(R.id.rv_list));
    }

    @Test
    public void aTapOnAnEmptyEventGridLoadsItAgain() throws Exception {
        // "nosuch" is a key the backend has no pictures for, so the grid ends on its empty view.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModuleEventDetailActivity.class).putExtra("extra_key", "nosuch");
        ModuleEventDetailActivity screen = Robolectric.buildActivity(ModuleEventDetailActivity.class, intent).setup().get();
        View empty = screen.findViewById(R.id.empty);
        BackendRule.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // Keeps the reference of the data object the model currently holds, so the reload is
        // detected by identity rather than by content.
        Object shown = screen.model.getTaskList().getValue().data;

        // the tap loads the list again: a new page comes
        empty.performClick();
        // Polls until the model's value carries a different data object, which only a new load
        // produces.
        BackendRule.waitFor(() -> screen.model.getTaskList().getValue().data != shown);
        assertNotSame(shown, screen.model.getTaskList().getValue().data);
    }
}
