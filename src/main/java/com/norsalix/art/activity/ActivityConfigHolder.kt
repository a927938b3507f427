/*
 * Holds one mutable process-wide flag, read and written from Java as a static field.
 */
package com.norsalix.art.activity

/** The remote switch of the activity screens, as the last applied remote config set it. */
object ActivityConfigHolder {
    @JvmField
    var remoteFlag: Boolean = false
}
