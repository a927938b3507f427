/*
 * Sends the whole field text to EventReportActivity.filterReports after each change; the before
 * and during callbacks do nothing.
 */
package com.ixvonix.lib;

import android.text.Editable;
import android.text.TextWatcher;

import com.norsalix.art.activity.EventReportActivity;

/** The filter field of the event report screen: each edit filters the list by the new text. */
public final class InputTextWatcher implements TextWatcher {
    public final EventReportActivity activity;

    public InputTextWatcher(EventReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null Editable filters with the empty string.
        activity.filterReports(s != null ? s.toString() : "");
    }
}
