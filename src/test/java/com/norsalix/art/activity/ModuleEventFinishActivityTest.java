/*
 * Opens ModuleEventDetailActivity for the "xmas" event against the BackendRule server and waits
 * until its adapter lists the event's pictures. It then marks every brief Done in memory, and
 * pauses and resumes the screen so it notices the event is complete. The intent it starts must
 * target ModuleEventFinishActivity with the same key. That page is then built from the intent and
 * its model and title are checked.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.norsalix.art.BackendRule;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import java.time.Duration;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A module event's flow ends on its finish page once its last picture is finished. */
@RunWith(RobolectricTestRunner.class)
public class ModuleEventFinishActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void finishingTheEventsLastPictureOpensItsFinishPage() throws Exception {
        ActivityController<ModuleEventDetailActivity> controller = Robolectric.buildActivity(ModuleEventDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModuleEventDetailActivity.class).putExtra("extra_key", "xmas")).setup();
        ModuleEventDetailActivity detail = controller.get();
        List<PaintingTaskBrief> pictures = null;
        // Up to 200 rounds of a 20 ms real sleep plus 100 ms of simulated main-looper time. The
        // sleep gives the backend fetch its thread time and the idle delivers the result, so the
        // wait is bounded to about 4 s of real time.
        for (int i = 0; i < 200 && (pictures == null || pictures.isEmpty()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pictures = detail.adapter.getCurrentList();
        }
        assertTrue(pictures.size() > 1);
        // Nothing may have been started yet, so any intent read after the resume can only come
        // from the completion check.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        // Each picture is finished on its painting screen, which marks its brief done.
        for (PaintingTaskBrief picture : pictures) {
            // These briefs are the adapter's current list. Changing their status is what the
            // detail screen sees when it resumes; no painting screen is opened.
            picture.setExecuteStatus(ExecuteStatus.Done);
        }
        // Pausing then resuming runs the resume path again. The test's only trigger for the finish
        // page is this resume, not the status change itself.
        controller.pause().resume();
        Intent finish = shadowOf(detail).getNextStartedActivity();
        assertEquals(ModuleEventFinishActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals("xmas", finish.getStringExtra(ModuleEventFinishActivity.EXTRA_KEY));

        ModuleEventFinishActivity page = Robolectric.buildActivity(ModuleEventFinishActivity.class, finish).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The finish page's model must be keyed by the event id carried in the intent.
        assertEquals("xmas", page.model.eventId);
        // A shader set on the title's paint shows the page styled its title once built.
        assertNotNull(page.titleView.getPaint().getShader());
    }
}
