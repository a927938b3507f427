/*
 * A process-wide override of the store's group id; null means there is no override.
 */
package com.ixvonix.lib

/** The picture group the hint store shows; unless set, the store picks its app variant's group. */
object StoreGroupConfig {
    @JvmField
    var overrideGroupId: String? = null
}
