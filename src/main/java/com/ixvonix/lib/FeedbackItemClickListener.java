/*
 * Keeps the feedback screen's submit button enabled exactly while the adapter's selectedItems is
 * non-empty. It reads both the button and the adapter from the activity on every call and ignores
 * its item and checked arguments. It relies on the adapter updating selectedItems before calling
 * onItemClick.
 */
package com.ixvonix.lib;

import androidx.appcompat.widget.AppCompatTextView;

import com.norsalix.art.activity.FeedbackActivity;

/** Enables the feedback screen's submit button while at least one reason is checked. */
public final class FeedbackItemClickListener implements FeedbackAdapter.Listener {

    private final FeedbackActivity activity;

    public FeedbackItemClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(FeedbackItem item, boolean checked) {
        AppCompatTextView submit = activity.tvSubmit;
        FeedbackAdapter adapter = activity.adapter;
        // While either the button or the adapter is still null, nothing changes.
        if (submit != null && adapter != null) {
            submit.setEnabled(!adapter.selectedItems.isEmpty());
        }
    }
}
