/*
 * Turns one remote-config string into a list of ad ids, choosing the format by its first character
 * after trimming.
 */
package com.ixvonix.lib

import com.google.gson.Gson
import com.norsalix.art.utils.FirebaseRemoteConfigManager

/** The ad ids configured for an ad location in the remote config. */
object AdPlacementConfig {
    /**
     * The ids under the key: a JSON array of strings, or a comma-separated list; empty when the key
     * is not set.
     */
    @JvmStatic
    fun getAdIds(key: String): List<String> {
        val value = FirebaseRemoteConfigManager.getInstance().getString(key, "").trim()
        if (value.isEmpty()) return emptyList()
        // A leading bracket selects JSON. Any parse exception, or a JSON null, gives an empty
        // list, and null elements are dropped.
        if (value.startsWith("[")) {
            return try {
                Gson().fromJson(value, Array<String>::class.java)?.filterNotNull() ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
        }
        // Otherwise the string is split on commas, each part is trimmed and blanks are dropped, so
        // " a, ,b " gives [a, b].
        return value.split(',').map { it.trim() }.filter { it.isNotEmpty() }
    }
}
