/*
 * Gives the model classes one place to load and save JSON-encoded state and plain values in a
 * private preferences file. The context is looked up from the running application on each call.
 * When no context is found, loads return null or the default and saves do nothing.
 */
package com.norsalix.art.model

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Where the models keep the little local state they own (event progress, save records): one
 * SharedPreferences file of the running application, values stored as Gson JSON.
 */
internal object ModelStore {
    private val gson = Gson()

    /** The running application, as Android's ActivityThread knows it. */
    val appContext: Context?
        get() = try {
            // Reflection on ActivityThread.currentApplication; any exception, or a null result,
            // leaves the context null.
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
        } catch (e: Exception) {
            null
        }

    /**
     * Looked up again on every access, so it always follows appContext.
     */
    private val prefs: SharedPreferences?
        get() = appContext?.getSharedPreferences("model_store", Context.MODE_PRIVATE)

    fun <T> load(key: String, type: Class<T>): T? {
        val json = prefs?.getString(key, null) ?: return null
        return try {
            // Malformed or mismatched JSON yields null instead of an exception, so callers fall
            // back to a fresh object.
            gson.fromJson(json, type)
        } catch (e: Exception) {
            null
        }
    }

    fun save(key: String, value: Any?) {
        // The whole value replaces what was under the key, and apply writes it in the background.
        prefs?.edit()?.putString(key, gson.toJson(value))?.apply()
    }

    fun getString(key: String, default: String): String = prefs?.getString(key, default) ?: default
    fun putString(key: String, value: String) { prefs?.edit()?.putString(key, value)?.apply() }
    fun getBoolean(key: String, default: Boolean): Boolean = prefs?.getBoolean(key, default) ?: default
    fun putBoolean(key: String, value: Boolean) { prefs?.edit()?.putBoolean(key, value)?.apply() }
}

/** Today's date as "yyyy/MM/dd", the form the events' start and end dates take. */
internal fun todayString(): String =
    java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.US).format(java.util.Date())

/** Whether today lies between the two dates ("yyyy/MM/dd", both included); an empty bound is open. */
internal fun isTodayBetween(start: String?, end: String?): Boolean {
    val today = todayString()
    // Plain string comparison works because a zero-padded year, month and day sort in the same
    // order as the dates they write. Both bounds must use this slash form.
    return (start.isNullOrEmpty() || start <= today) && (end.isNullOrEmpty() || today <= end)
}
