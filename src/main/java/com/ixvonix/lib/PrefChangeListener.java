/*
 * Reacts to shared preference changes for a single target object, and mode decides how that target
 * is cast and handled. In mode 0 it passes the consent string and the GDPR-applies flag to the
 * target's consent controller, and it refreshes consent for watched keys. In mode 1 it reruns the
 * settings screen's setup step that matches the changed key. Mode 2 updates an event counter, and
 * any other mode hides a coupon button. The target must have the class that mode expects, or the
 * cast in the callback throws ClassCastException.
 */
package com.ixvonix.lib;

import android.content.SharedPreferences;
import android.view.View;

import com.norsalix.art.activity.SettingsActivity;
import com.norsalix.art.activity.fragment.EventFragment;
import com.norsalix.art.activity.fragment.PaintingTaskFragment;

import java.util.Locale;

public final  class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences prefs, final String key) {
    	// mode is fixed at construction, so a given listener instance always takes the same
    	// branch.
    	int id = mode;
        switch (id) {
            case 0:
                final TcfController tcfController = (TcfController)target;
                DebugLog.log((Object)tcfController, "Received the shared preference changed event");
                if (Intrinsics.a((Object)key, (Object)"IABTCF_TCString")) {
                    final VendorConsentController vendorConsentController = tcfController.consentController;
                    Intrinsics.e((Object)prefs, "prefs");
                    String tcString = null;
                    // If the read fails, the error is logged and tcString stays null, so the
                    // controller is still notified and receives null.
                    try {
                        tcString = prefs.getString("IABTCF_TCString", (String)null);
                    } catch (Exception e) {
                        LogUtil.log(1, 1, "Error reading the shared pref value", e);
                    }
                    vendorConsentController.onTcStringChanged(tcString);
                }
                else if (Intrinsics.a((Object)key, (Object)"IABTCF_gdprApplies")) {
                    final VendorConsentController vendorConsentController = tcfController.consentController;
                    Intrinsics.e((Object)prefs, "prefs");
                    Boolean gdprApplies = null;
                    // The stored value may be a Boolean, an Integer or a String, and it is
                    // normalised to a Boolean. For example, Integer 1 or String "TRUE" gives true,
                    // while 0 or "yes" gives false. A missing key, or any other type, leaves the
                    // value null.
                    if (prefs.contains("IABTCF_gdprApplies")) {
                        final Object value = prefs.getAll().get("IABTCF_gdprApplies");
                        if (value instanceof Boolean) {
                            gdprApplies = Intrinsics.a((Object)Boolean.TRUE, value);
                        }
                        else if (value instanceof Integer) {
                            gdprApplies = 1 == (int)value;
                        }
                        else if (value instanceof String) {
                            final String lowerCase = ((String)value).toLowerCase(Locale.ROOT);
                            Intrinsics.e((Object)lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                            gdprApplies = lowerCase.equals("true");
                        }
                    }
                    // The value is assigned even when it is null, so removing the preference
                    // clears the flag the controller held before.
                    vendorConsentController.gdprApplies = gdprApplies;
                }
                // This check runs after both branches above, so a key that was just forwarded
                // still triggers a refresh if it is also observed.
                if (tcfController.observedKeys.contains(key)) {
                    tcfController.refreshConsent();
                    return;
                }
                break;
            case 1:
                final SettingsActivity activity = (SettingsActivity)target;
                // The null check is needed because a switch on a null String throws
                // NullPointerException. Keys that match no case are ignored.
                if (key != null) {
                    switch (key) {
                        case "prefShowCompleteInLibrary":
                            activity.setupShowComplete();
                            break;
                        case "prefShowDoubleHints":
                            activity.setupDoubleHints();
                            break;
                        case "prefShowStarsAnimation":
                            activity.setupStars();
                            break;
                        case "prefFinishedVibration":
                            activity.setupVibration();
                            break;
                        case "prefAnimEffectThumbnail":
                            activity.setupEffect();
                            break;
                        case "prefHighlightAreaPattern":
                            activity.setupHighlightArea();
                            break;
                        case "prefAutoChangeColor":
                            activity.setupAutoChangeColor();
                            break;
                    }
                }
                break;
            case 2:
                final PaintingTaskFragment taskFragment = (PaintingTaskFragment) target;
                // Putting the constant first in equals means a null key simply fails to match
                // instead of throwing.
                if ("pref2024EasterEggCount".equals(key)) {
                    taskFragment.updateEasterEggCount();
                }
                break;
            default:
                final EventFragment eventFragment = (EventFragment) target;
                if ("prefUnLockAllEventsImage".equals(key)) {
                    eventFragment.buyCouponFloatButtonIV.setVisibility(View.GONE);
                    break;
                }
                break;
        }
    }

    public final Object target;
    /**
     * Selects the branch in onSharedPreferenceChanged. Values 0, 1 and 2 are handled explicitly,
     * and every other value falls to the default branch.
     */
    public final int mode;

    public PrefChangeListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
