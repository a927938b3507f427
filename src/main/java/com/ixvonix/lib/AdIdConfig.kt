package com.ixvonix.lib

import com.norsalix.art.utils.FirebaseRemoteConfigManager

/** Where the ad unit ids come from. */
object AdIdConfig {
    /** Whether the banner ids come from the remote config ("enable_ad_id_from_remote"). */
    val enableAdIdFromRemote: Boolean
        get() = FirebaseRemoteConfigManager.getInstance().getBoolean("enable_ad_id_from_remote", false)
}
