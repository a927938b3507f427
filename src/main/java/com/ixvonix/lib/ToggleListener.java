/*
 * Switch listener with two roles chosen by kind: one sets a developer flag, and the other records
 * the daily task reminder setting.
 */
package com.ixvonix.lib;

import kotlin.Unit;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.norsalix.art.activity.DeveloperActivity;
import com.norsalix.art.activity.fragment.DailyTaskDialogFragment;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    public ToggleListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (this.kind) {
            case 0:
                // This writes a static field, so the change applies process-wide and is not
                // persisted.
                DeveloperActivity.fastFinishEnabled = checked;
                return;
            default:
                int i = DailyTaskDialogFragment.defaultIndex;
                AnalyticsTracker.AnalyticsEvent reporter = AnalyticsTracker.reporter;
                Bundle bundle = new Bundle();
                // Reports the new state as On or Off, then saves it under prefTaskRemindMeOn.
                bundle.putString("button", checked ? "On" : "Off");
                AnalyticsTracker.AnalyticsEvent.dispatchEvent(bundle, "TaskList_Reminder_onClick");
                PrefUtils.putBoolean("prefTaskRemindMeOn", checked);
                return;
        }
    }
}
