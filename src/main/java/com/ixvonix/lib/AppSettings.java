/*
 * Reads one remote config switch through the shared FirebaseRemoteConfigManager instance, asking
 * it again on every call and passing false as the fallback value.
 */
package com.ixvonix.lib;

import com.norsalix.art.utils.FirebaseRemoteConfigManager;

/** Switches of the app's own features that remote config can turn on. */
public final class AppSettings {
    private AppSettings() {
    }

    /** Whether the app posts its own (local) push notifications: remote config "local_push_enable". */
    public static boolean isLocalPushEnabled() {
        return FirebaseRemoteConfigManager.getInstance().getBoolean("local_push_enable", false);
    }
}
