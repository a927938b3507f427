/*
 * Turns a push event into an analytics event. push_id and push_style are copied from the incoming
 * bundle into a fresh params bundle, a type name is derived from the style, and the action picks
 * the event name. The latest push id is also kept in the shared static LibraryFragment.lastPushId.
 */
package com.ixvonix.lib;

import android.os.Bundle;

import com.norsalix.art.activity.fragment.LibraryFragment;

import org.jetbrains.annotations.Nullable;

public final class PushEventListener implements PushHelper.EventListener {
    @Override
    public final void onPushEvent(@Nullable String category, @Nullable String action, @Nullable String label, @Nullable Bundle bundle) {
        Integer pushStyle;
        String type = null;
        String pushId = null;
        Bundle params = new Bundle();
        if (bundle != null) {
            Object pushIdValue = bundle.get("push_id");
            // Any value type is accepted and turned into text with toString.
            pushId = pushIdValue != null ? pushIdValue.toString() : null;
        }
        if (pushId != null) {
            params.putString("push_id", pushId);
            LibraryFragment.lastPushId = pushId;
        }
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so pushStyle is non-null whenever a
            // bundle exists, and style 0 is logged with no type.
            pushStyle = bundle.getInt("push_style");
        } else {
            pushStyle = null;
        }
        if (pushStyle != null) {
            int intValue = pushStyle.intValue();
            params.putInt("push_style", intValue);
            // Map the push style to the reported notification type
            if (intValue == 1 || intValue == 2 || intValue == 3 || intValue == 4) {
                type = "default";
            } else if (intValue != 5) {
                if (intValue == 7) {
                    type = "auto_halloweenhint";
                }
            } else {
                type = "auto_new";
            }
            if (type != null) {
                params.putString("type", type);
            }
        }
        // A null action throws NullPointerException here, as switching on a null String does.
        switch (action) {
            case "push_reg_fcm_id":
                AnalyticsTracker.companion.logEvent(params, "Push_reg_fcm_id");
                return;
            case "push_reg_fcm_id_fail":
                AnalyticsTracker.companion.logEvent(params, "Push_reg_fcm_id_fail");
                return;
            case "push_reg_fcm_id_success":
                AnalyticsTracker.companion.logEvent(params, "Push_reg_fcm_id_success");
                return;
            case "notify":
                AnalyticsTracker.companion.logEvent(params, "Push_show");
                return;
            case "source":
                AnalyticsTracker.companion.logEvent(params, "Push_onClick");
                return;
            case "receive":
                AnalyticsTracker.companion.logEvent(params, "Push_onCreate");
                return;
            default:
                // Unknown actions log the original bundle, not params, under the three strings
                // joined directly; a null part shows up as "null".
                AnalyticsTracker.companion.logEvent(bundle, category + action + label);
                return;
        }
    }
}
