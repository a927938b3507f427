/*
 * A static wrapper around Resources.getIdentifier for looking up a resource by name, giving 0 when
 * none exists.
 */
package com.ixvonix.lib

import android.annotation.SuppressLint
import android.content.res.Resources

/** Looks up a resource by name, for views that exist only in some layouts. */
object ResourceUtils {
    /**
     * Silences lint's warning against name-based getIdentifier lookups.
     */
    @SuppressLint("DiscouragedApi")
    @JvmStatic
    fun getIdentifier(resources: Resources, name: String, type: String, packageName: String): Int =
        resources.getIdentifier(name, type, packageName)
}
