/*
 * Runnable that sets a three-line error on the picker's text input layout. The lines are a generic
 * invalid-format message, a line naming the expected format hint, and an example made by
 * formatting today's date with the picker's DateFormat. It then calls the picker's a().
 */
package com.ixvonix.lib;

import android.content.Context;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.util.Date;

public final class DateInputErrorTask implements Runnable {
    public final com.google.android.material.datepicker.a picker;
    public final String formatHint;

    public DateInputErrorTask(com.google.android.material.datepicker.a picker, String formatHint) {
        this.picker = picker;
        this.formatHint = formatHint;
    }

    @Override
    public final void run() {
        com.google.android.material.datepicker.a watcher = picker;
        TextInputLayout textInputLayout = watcher.b;
        DateFormat dateFormat = watcher.c;
        Context context = textInputLayout.getContext();
        String string = context.getString(com.google.android.material.R.string.mtrl_picker_invalid_format);
        String format = String.format(context.getString(com.google.android.material.R.string.mtrl_picker_invalid_format_use), formatHint);
        // Today comes from UtcDates and is formatted with the same DateFormat the picker holds.
        String format2 = String.format(context.getString(com.google.android.material.R.string.mtrl_picker_invalid_format_example), dateFormat.format(new Date(UtcDates.getTodayCalendar().getTimeInMillis())));
        // The newlines make the error show as three separate lines.
        textInputLayout.setError(StringConcat.concat(string, "\n", format, "\n", format2));
        picker.a();
    }
}
