/*
 * Handles clicks in two ways, chosen by an integer fixed at construction: a locked-gift notice and
 * opening the settings screen. Both ways use the same host activity. The settings path starts its
 * screen through a static helper that logs the call, passes the intent to an ad-click check and
 * then starts the activity for a result.
 */
package com.ixvonix.lib;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.activity.SettingsActivity;
import com.norsalix.art.activity.fragment.ConstellationsEventFragment;
import com.norsalix.art.activity.fragment.MyWorksFragment;
import com.norsalix.art.model.ConstellationInfo;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public final class ActivityClickListener implements View.OnClickListener {
    public final FragmentActivity activity;
    /**
     * Selects the click behaviour: 0 runs the gift check, and every other value opens settings.
     */
    public final int classId;

    public ActivityClickListener(FragmentActivity fragmentActivity, int i) {
        this.classId = i;
        this.activity = fragmentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (classId) {
            case 0:
                FragmentActivity parentActivity = this.activity;
                NullChecks.checkParameterNotNull(parentActivity, "$parentActivity");
                // The locked toast (duration 0, the short length) appears only while the
                // constellation set is unfinished; once all are finished the click does nothing.
                if (!ConstellationInfo.Companion.getConstellationInfo().isAllFinished()) {
                    int toastState = ToastUtil.STATE;
                    ToastUtil.Companion.makeText(parentActivity, R.string.constellation_gift_locked, 0).show();
                    return;
                }
                return;
            default:
                FragmentActivity parentActivity2 = this.activity;
                NullChecks.checkParameterNotNull(parentActivity2, "$parentActivity");
                // Request code 113 identifies this launch when the settings result comes back to
                // the host activity.
                startActivityForResultSafely(parentActivity2, new Intent(parentActivity2, SettingsActivity.class), 113);
                Analytics.logEvent(null, "Tab_MyWorks_Settings_onClick");
                return;
        }
    }

    public static void startActivityForResultSafely(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        // A null intent returns before the ad-click check and the launch.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        activity.startActivityForResult(intent, requestCode);
    }
}
