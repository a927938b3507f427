/*
 * Opens DailyCalendarDialog over a Robolectric activity and presses its month buttons. After each
 * press it checks both the dialog's currentMonth field and the short month name shown in
 * monthText. The main looper is idled after showing and after every click, so the work posted by
 * the fragment transaction and the click handlers has run before anything is read.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import java.util.Calendar;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The daily calendar sheet: its month buttons page through the months, never past this one. */
@RunWith(RobolectricTestRunner.class)
public class DailyCalendarDialogTest {
    /**
     * The day is set to 1 before the month because a lenient Calendar rolls over otherwise: on the
     * 31st, setting a 30-day month would land on the first of the next month and give the wrong
     * name.
     */
    private static String shortMonth(int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month);
        return calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault());
    }

    private static void click(android.view.View button) {
        button.performClick();
        // Runs what the click posted to the main looper, so the dialog's fields and text are
        // updated before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void monthButtonsPageTheCalendarButNotPastThisMonth() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // As DailyTaskFragment.showCalendar opens it.
        DailyCalendarDialog.isShowing = true;
        DailyCalendarDialog dialog = new DailyCalendarDialog();
        dialog.show(activity.getSupportFragmentManager(), "calendar");
        // show commits its fragment transaction asynchronously, so the looper must run before the
        // dialog's views and monthText exist.
        shadowOf(Looper.getMainLooper()).idle();
        int thisMonth = Calendar.getInstance().get(Calendar.MONTH);
        // Adding 11 before the modulo wraps January back to December: month 0 gives (0 + 11) % 12
        // = 11, and month 5 gives 4.
        int lastMonth = (thisMonth + 11) % 12;
        assertEquals(shortMonth(thisMonth), dialog.monthText.getText().toString());

        click(dialog.nextMonthButton); // there is no month after this one yet
        assertEquals(thisMonth, dialog.currentMonth);

        click(dialog.prevMonthButton);
        assertEquals(lastMonth, dialog.currentMonth);
        assertEquals(shortMonth(lastMonth), dialog.monthText.getText().toString());

        click(dialog.nextMonthButton);
        assertEquals(thisMonth, dialog.currentMonth);
        assertEquals(shortMonth(thisMonth), dialog.monthText.getText().toString());
    }
}
