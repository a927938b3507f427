/*
 * Base for the backup parts: each subclass fixes its type string, and read fills values from the
 * app's default preferences.
 */
package com.norsalix.art.model

import android.content.Context
import android.preference.PreferenceManager

/**
 * One part of the local data that the saved-games backup uploads (Gson): its type ("type_hint",
 * "type_settings", …), when it was taken, and the values it holds.
 */
abstract class SaveGameBaseData(var type: String = "") {
    /**
     * Milliseconds, taken when the object is built, not when read runs.
     */
    var saveTime: Long = System.currentTimeMillis()
    var values: HashMap<String, Any?> = HashMap()

    internal companion object Reader {
        /** The default preferences whose key starts with one of the prefixes (all of them for none). */
        @Suppress("DEPRECATION")
        fun <T : SaveGameBaseData> read(context: Context, data: T, vararg prefixes: String): T? {
            val all = PreferenceManager.getDefaultSharedPreferences(context).all
            for ((key, value) in all) {
                // Prefixes match ignoring case, so a key with different capitals still goes in;
                // values are stored as they are, whatever their type.
                if (prefixes.isEmpty() || prefixes.any { key.startsWith(it, ignoreCase = true) }) {
                    data.values[key] = value
                }
            }
            // With prefixes and no match the result is null; with no prefixes, even an empty
            // result is returned.
            return if (data.values.isEmpty() && prefixes.isNotEmpty()) null else data
        }
    }
}
