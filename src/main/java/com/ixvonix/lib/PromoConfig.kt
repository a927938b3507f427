/*
 * Only holds a companion function. Each call reads the current value from the remote config
 * manager; nothing is cached here.
 */
package com.ixvonix.lib

import com.norsalix.art.utils.FirebaseRemoteConfigManager

/** The promotion banner of the library, as the remote config names it. */
class PromoConfig {
    companion object {
        /** The link of the banner that promotes the store ("promo_banner_id"). */
        fun getPromoBannerId(): String = FirebaseRemoteConfigManager.getInstance().getString("promo_banner_id", "")
    }
}
