/*
 * Robolectric tests of the check-in screen and the daily task dialog, both filled from the remote
 * settings' default values. The check-in test records the hint count held before the tap and
 * compares it with the count after. It also maps today's weekday to its slot in the week's
 * statuses. The dialog test shows the dialog over a check-in screen and polls the main looper
 * until the task list has rows.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.HintManager;
import com.ixvonix.lib.PrefUtils;
import com.norsalix.art.activity.fragment.DailyTaskDialogFragment;
import java.time.Duration;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Check-in and the daily tasks, from the remote settings' defaults ("checkin_reward", "task_list_config"). */
@RunWith(RobolectricTestRunner.class)
public class CheckInActivityTest {
    @Test
    public void checkingTodayInGivesItsHints() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Calendar numbers the days from Sunday = 1 to Saturday = 7, and this turns them into
        // Monday = 1 to Sunday = 7. For example, Wednesday 4 becomes 3 and Sunday 1 becomes 7.
        int today = day == Calendar.SUNDAY ? 7 : day - 1;
        // The count before the check-in; when the preference is unset, the starting amount comes
        // from HintManager.
        int held = PrefUtils.getPreferences().getInt("prefRewardHintCount", HintManager.INSTANCE.getHintAmount());
        CheckInActivity checkIn = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        checkIn.findViewById(R.id.tv_check).performClick();
        // Advances the main looper 100 ms so the reward dialog is committed and can be found by
        // its tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotNull(checkIn.getSupportFragmentManager().findFragmentByTag("rewardDialog"));
        assertEquals(held + 1, PrefUtils.getPreferences().getInt("prefRewardHintCount", 0));
        // The week's statuses are indexed from 0 with Monday first, so today's slot is today - 1,
        // which is index 6 on a Sunday; after the check-in, that slot holds 1.
        assertEquals(1, (int) checkIn.panel.adapter.getStatuses().get(today - 1));
    }

    @Test
    public void theDailyTaskDialogListsTheWeekAndItsTasks() throws Exception {
        CheckInActivity host = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        DailyTaskDialogFragment dialog = new DailyTaskDialogFragment();
        dialog.show(host.getSupportFragmentManager(), "taskDialog");
        RecyclerView tasks = null;
        // Runs up to 100 rounds, each sleeping 10 ms and running 100 ms of looper time. The view
        // is null until the dialog has created it, and the loop stops once the task list shows a
        // row.
        for (int i = 0; i < 100 && (tasks == null || tasks.getChildCount() == 0); i++, Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            tasks = dialog.getView() == null ? null : dialog.getView().findViewById(R.id.task_list);
        }
        RecyclerView week = dialog.requireView().findViewById(R.id.sign_list);
        assertEquals(7, week.getAdapter().getItemCount());
        // The default task_list_config gives three tasks. The first is to color one picture, and
        // none of it is done yet.
        assertEquals(3, tasks.getAdapter().getItemCount());
        assertEquals("Color 1 picture", ((TextView) tasks.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("0/1", ((TextView) tasks.getChildAt(0).findViewById(R.id.tv_progress)).getText().toString());
    }
}
