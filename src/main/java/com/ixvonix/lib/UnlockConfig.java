/*
 * The flag is read from remote config once, when the class first loads, and stays fixed for the
 * rest of the process even if the config changes.
 */
package com.ixvonix.lib;

import com.norsalix.art.utils.FirebaseRemoteConfigManager;

/**
 * Whether an event's pictures must be unlocked before they open (remote config
 * "event_task_unlock_enabled", on by default); when off, every unfinished picture opens directly.
 */
public final class UnlockConfig {
    public static final boolean enabled =
            FirebaseRemoteConfigManager.getInstance().getBoolean("event_task_unlock_enabled", true);

    private UnlockConfig() {
    }
}
