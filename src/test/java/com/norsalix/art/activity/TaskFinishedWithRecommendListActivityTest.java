/*
 * Robolectric checks the screen shown after a picture is finished: leaving it by Back or Continue,
 * opening a recommended picture, saving and sharing, and the bonus reward after the day's third
 * finish. setUp writes red 64×64 PNGs to the preview and finished-image paths of p01 and p10,
 * standing in for files the painting screen leaves. open builds the screen with a "library" source
 * and waits until its preview is ready and its continue button exists. idleUntil mixes real sleeps
 * with looper time, so background loads and main-thread callbacks can both progress.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.PermissionUtils;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.TaskRecordStore;
import com.norsalix.art.BackendRule;
import com.norsalix.art.activity.fragment.BonusRewardDialog;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.TaskFinishRecord;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The finish screen of a finished picture: its way out (Back, Continue) and its recommended pictures. */
@RunWith(RobolectricTestRunner.class)
public class TaskFinishedWithRecommendListActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        // The painting screen's last fill leaves the picture (its progress and finished images) on the device.
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // PNG is lossless, so the quality argument 100 has no effect on the written file.
        picture.eraseColor(Color.RED);
        for (String path : new String[]{PaintingTask.getPreviewPath(RuntimeEnvironment.getApplication(), "p01"),
                PaintingTask.getFinishedImagePath(RuntimeEnvironment.getApplication(), "p01"),
                PaintingTask.getPreviewPath(RuntimeEnvironment.getApplication(), "p10"),
                PaintingTask.getFinishedImagePath(RuntimeEnvironment.getApplication(), "p10")}) {
            try (FileOutputStream out = new FileOutputStream(path)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /**
     * Up to 300 rounds of 20 ms real sleep plus 100 ms looper time, which is about 6 real and 30
     * simulated seconds. It returns quietly on timeout and leaves the following asserts to fail.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static TaskFinishedWithRecommendListActivity open() throws InterruptedException {
        return open("p01", 0);
    }

    private static TaskFinishedWithRecommendListActivity open(String id, int type) throws InterruptedException {
        Intent intent = TaskFinishedWithRecommendListActivity.newIntent(RuntimeEnvironment.getApplication(), id, "library", type,
                "animal", "Animal", "", "", "", false);
        TaskFinishedWithRecommendListActivity screen = Robolectric.buildActivity(TaskFinishedWithRecommendListActivity.class, intent).setup().get();
        // Waits for both conditions, because the continue button is read by later taps and may not
        // exist when setup returns.
        idleUntil(() -> screen.isPreviewReady() && screen.getTvContinue() != null);
        return screen;
    }

    @Test
    public void backAndContinueLeaveTheScreenAfterShowingThePicture() throws Exception {
        TaskFinishedWithRecommendListActivity screen = open();
        assertNotNull(screen.getIvPreviewAnimation().getDrawable());

        // The first way out records the rate-us ask for the main screen and leaves at once.
        screen.onBackPressed();
        // Leaving may be deferred through posted work, so the test waits for finishing rather than
        // checking at once.
        idleUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
        // Both preferences must be true after the very first exit. The next open therefore takes
        // the later path.
        assertTrue(PrefUtils.getBoolean(screen, "prefAppContinueClicked", false));
        assertTrue(PrefUtils.getBoolean(screen, "prefRateUsDialogShowed", false));

        // Later ones pass the continue ad; from the library nothing else opens.
        TaskFinishedWithRecommendListActivity again = open();
        // Clearing first means only starts caused by Continue are inspected. Either no start or a
        // non-painting start passes.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        again.getTvContinue().performClick();
        idleUntil(again::isFinishing);
        assertTrue(again.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(next == null || !PaintingTaskActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    @Test
    public void aWallpapersFinishScreenShowsItsPictureAndBackLeavesIt() throws Exception {
        TaskFinishedWithRecommendListActivity screen = open("p10", 1); // p10 is a wallpaper (taskType 1)
        assertNotNull(screen.getIvPreviewAnimation().getDrawable());
        // A width above zero shows the preview was laid out, not merely given a drawable.
        assertTrue(screen.getIvPreviewAnimation().getWidth() > 0 && screen.getTvContinue().isShown());

        screen.onBackPressed();
        idleUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRecommendedPictureTapOpensItsPaintingScreen() throws Exception {
        TaskFinishedWithRecommendListActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.rv_finish_with_recommend_list);
        // The recommended list loads asynchronously. Its first task's id is the one expected in
        // the painting screen's intent.
        idleUntil(() -> !screen.recommendAdapter.getTaskList().isEmpty());
        String id = screen.recommendAdapter.getTaskList().get(0).getId();
        // The header rows (scroll down, list header) come before the pictures.
        list.scrollToPosition(2);
        // Scrolling alone does not bind the row, so the test waits until adapter position 2 has a
        // view holder before clicking it.
        idleUntil(() -> list.findViewHolderForAdapterPosition(2) != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Other screens may be started first. The loop drops them until a PaintingTaskActivity
        // start turns up, and stores it in the array for the lambda.
        Intent[] started = new Intent[1];
        idleUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && PaintingTaskActivity.class.getName().equals(next.getComponent().getClassName())) started[0] = next;
            return started[0] != null;
        });
        assertNotNull(started[0]);
        assertEquals(id, started[0].getStringExtra(PaintingTaskActivity.EXTRA_ID));
        // Opening a recommended picture also finishes this screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void saveKeepsThePictureInTheGalleryAndShareOffersIt() throws Exception {
        TaskFinishedWithRecommendListActivity screen = open();
        // Storage permissions are granted so the save goes straight to writing. Toasts are reset
        // so an older toast cannot satisfy the wait.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.STORAGE_PERMISSIONS);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ShadowToast.reset();

        screen.getTvDownload().performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.toast_message_download_complete), ShadowToast.getTextOfLatestToast());

        screen.getTvShare().performClick();
        Intent[] chooser = new Intent[1];
        // Share starts on the activity itself, so its shadow is polled, not the application's.
        idleUntil(() -> (chooser[0] = shadowOf(screen).getNextStartedActivity()) != null);
        // The chooser must wrap an ACTION_SEND intent that carries a stream, the saved picture's
        // reference.
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void theDaysThirdPictureOpensTheBonusReward() throws Exception {
        List<TaskFinishRecord> today = new ArrayList<>();
        // Three records stamped now make p01 to p03 finished today, and opening p01's finish
        // screen is expected to show the bonus dialog.
        for (String id : new String[]{"p01", "p02", "p03"}) today.add(new TaskFinishRecord(id, "library", System.currentTimeMillis()));
        TaskRecordStore.INSTANCE.save(today, "prefTodayDoneTask"); // as the painting screen's finishes leave them
        TaskFinishedWithRecommendListActivity screen = open();
        idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("BonusRewardDialog") != null);
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("BonusRewardDialog") instanceof BonusRewardDialog);
    }
}
