/*
 * Lazy initializer for BaseActivity.adLocationList; it returns AdPlacementConfig's ad ids for the
 * enter-list placement key.
 */
package com.norsalix.art.activity

import com.ixvonix.lib.AdPlacementConfig

internal object AdLocationListProvider : () -> Any? {
    override fun invoke(): Any? {
        return AdPlacementConfig.getAdIds("ad_location_enter_list_activity");
    }
}
