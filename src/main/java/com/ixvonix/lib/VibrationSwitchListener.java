/*
 * Listens to the vibration switch in the painting settings dialog. On each toggle it stores the
 * new state under prefFinishedVibration, marks the dialog's settings as changed and logs a click
 * event tagged with vibration.
 */
package com.ixvonix.lib;

import kotlin.Unit;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.PaintingSettingsDialog;

public final class VibrationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final FragmentActivity parentActivity;
    public final PaintingSettingsDialog fragment;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        FragmentActivity fragmentActivity = this.parentActivity;
        PaintingSettingsDialog this_apply = this.fragment;
        int i = PaintingSettingsDialog.FLAGS;
        // The parameter names match the captured activity and dialog, whose null checks fail fast
        // here.
        Intrinsics.checkNotNullParameter(fragmentActivity, "$parentActivity");
        Intrinsics.checkNotNullParameter(this_apply, "this$0");
        // z is the switch's new checked state, so the preference always holds the last toggle.
        PrefUtils.putBoolean(fragmentActivity, "prefFinishedVibration", z);
        // Marking the change here lets the dialog know that a setting was altered.
        this_apply.settingsChanged = true;
        Analytics.AnalyticsLogger reporter = Analytics.reporter;
        Bundle bundle = BundleUtils.bundleOf("btn_text", "vibration");
        // The bundle goes first and the event name second.
        reporter.logEvent(bundle, "PaintingTaskActivity_SetWindow_onClick");
    }

    public VibrationSwitchListener(FragmentActivity parentActivity, PaintingSettingsDialog fragment) {
        this.parentActivity = parentActivity;
        this.fragment = fragment;
    }
}
