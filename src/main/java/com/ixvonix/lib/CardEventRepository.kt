/*
 * Caches one preferences DataStore per file name and builds every read and write on it. read finds
 * a stored value by key name whatever its type. The variants cast that value and fill in defaults;
 * a value of the wrong type also falls back. put picks the typed key from the value. The upgrade
 * methods copy a shared-preferences entry into the store and remove it only afterwards. A separate
 * part parses SVG text or files into PaintedPath entries, carrying fill, stroke and width down
 * from enclosing groups.
 */
package com.ixvonix.lib

import android.content.Context
import android.graphics.Color
import android.util.Xml
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.StringReader
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.xmlpull.v1.XmlPullParser

/**
 * The app's stored values, one preferences data store per [TemplateType] file: values read as
 * flows, written by key, and moved over from the old shared preferences.
 */
object CardEventRepository {
    /**
     * DataStore allows only one active instance per file in a process; this map keeps that one by
     * file name.
     */
    private val stores = ConcurrentHashMap<String, DataStore<Preferences>>()

    /** The data store of the file (one per file name for the whole process). */
    @JvmStatic
    fun store(context: Context, type: TemplateType): DataStore<Preferences> {
        // The application context is kept because the cached store outlives any screen; when it is
        // null, the given context is used.
        val appContext = context.applicationContext ?: context
        return stores.getOrPut(type.fileName) {
            PreferenceDataStoreFactory.create(produceFile = { appContext.preferencesDataStoreFile(type.fileName) })
        }
    }

    /** The stored value of the key, as it changes (null when none is stored). */
    @JvmStatic
    fun read(context: Context, type: TemplateType, key: String): Flow<Any?> =
        store(context, type).data.map { prefs -> prefs.asMap().entries.firstOrNull { it.key.name == key }?.value }

    /** The stored value of the key, as it changes; [default] when none is stored. */
    @JvmStatic
    fun getFlow(context: Context, type: TemplateType, key: String, default: Any?): Flow<Any?> =
        read(context, type, key).map { it ?: default }

    /** The stored number of the key, as it changes; [default] (or 0) when none is stored. */
    @JvmStatic
    fun first(context: Context, type: TemplateType, key: String, default: Int?): Flow<Int> =
        read(context, type, key).map { (it as? Int) ?: default ?: 0 }

    /** Stores the value under the key; its type picks the kind of key. */
    suspend fun <T> put(context: Context, type: TemplateType, key: String, value: T) {
        // edit applies the block as one transaction; if the block throws, nothing is written and
        // the exception reaches the caller.
        store(context, type).edit { prefs ->
            @Suppress("UNCHECKED_CAST")
            when (value) {
                is Int -> prefs[intPreferencesKey(key)] = value
                is Long -> prefs[longPreferencesKey(key)] = value
                is Boolean -> prefs[booleanPreferencesKey(key)] = value
                is Float -> prefs[floatPreferencesKey(key)] = value
                is Double -> prefs[doublePreferencesKey(key)] = value
                is String -> prefs[stringPreferencesKey(key)] = value
                is Set<*> -> prefs[stringSetPreferencesKey(key)] = value as Set<String>
                // null removes every key with that name, whatever type it was stored as; after
                // put(key, 3) then put(key, null), nothing is left under key.
                null -> prefs.asMap().keys.filter { it.name == key }.forEach { prefs.remove(it) }
                else -> throw IllegalArgumentException("Can't store ${value.javaClass.name} under $key")
            }
        }
    }

    /** The stored text of the key; [default] (or "") when none is stored. */
    suspend fun loadString(context: Context, type: TemplateType, key: String, default: String?): String =
        read(context, type, key).map { (it as? String) ?: default ?: "" }.first()

    /** The stored flag of the key; [default] when none is stored. */
    suspend fun loadBoolean(context: Context, type: TemplateType, key: String, default: Boolean): Boolean =
        read(context, type, key).map { (it as? Boolean) ?: default }.first()

    /** Moves an event's saved info (a text) from the shared preferences into the file. */
    suspend fun upgradeEventInfo(context: Context, type: TemplateType, key: String) {
        val prefs = PrefUtils.getSharedPreferences(context)
        // A missing key, or one holding null, leaves both stores untouched.
        val value = prefs.getString(key, null) ?: return
        put(context, type, key, value)
        // The entry is removed only after put returns, so a failed write leaves the old value for
        // a later run.
        prefs.edit().remove(key).apply()
    }

    /** Moves the set of bought task ids from the shared preferences into the file. */
    suspend fun upgradeIabTaskIdSet(context: Context, type: TemplateType, key: String) {
        // The same move as migrateStringSet, with arguments that can't be null.
        migrateStringSet(context, type, key)
    }

    /** Moves a set of texts from the shared preferences into the file. */
    suspend fun migrateStringSet(context: Context?, type: TemplateType?, key: String?) {
        // Any null argument skips the move without error.
        if (context == null || type == null || key == null) return
        val prefs = PrefUtils.getSharedPreferences(context)
        // contains is checked first, so an absent key doesn't turn into an empty set in the store.
        if (!prefs.contains(key)) return
        // The set from getStringSet is copied into a HashSet, since Android says that set must not
        // be modified or kept; a null result becomes empty.
        val value: Set<String> = HashSet(prefs.getStringSet(key, emptySet()) ?: emptySet())
        put(context, type, key, value)
        prefs.edit().remove(key).apply()
    }

    /** Moves the unlock coupon count from the shared preferences into the file. */
    suspend fun upgradeUnlockCoupon(context: Context, type: TemplateType, key: String) {
        val prefs = PrefUtils.getSharedPreferences(context)
        if (!prefs.contains(key)) return
        // The entry must have been saved as an int, or getInt throws ClassCastException.
        put(context, type, key, prefs.getInt(key, 0))
        prefs.edit().remove(key).apply()
    }

    /**
     * Reads the <path> elements of an SVG text into [paths], each with its fill and stroke (its own
     * "fill", "stroke" and "stroke-width", in attributes or "style", else those of its <g>
     * elements; the fill is black when none is named).
     */
    @JvmStatic
    fun parseSvgString(paths: MutableList<PaintedPath>, svg: String) {
        // Blank text adds nothing; paths is appended to and never cleared.
        if (svg.isBlank()) return
        val parser = Xml.newPullParser()
        parser.setInput(StringReader(svg))
        // Each open <g> pushes its styles over its parent's.
        val styles = ArrayDeque<Map<String, String>>()
        // The bottom entry is an empty map, so a path outside any <g> sees only its own styles.
        styles.addLast(emptyMap())
        // Malformed XML makes next throw XmlPullParserException to the caller.
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (SvgPathParser.isStartTag(parser, "g")) {
                // In a map plus, the right side wins: a <g> with fill red inside one with fill
                // blue and stroke black gives fill red and stroke black.
                styles.addLast(styles.last() + svgStyle(parser))
            } else if (SvgPathParser.isEndTag(parser, "g")) {
                // A self-closing <g/> is reported as a start tag and then an end tag, so pushes
                // and pops stay paired.
                styles.removeLast()
            } else if (SvgPathParser.isStartTag(parser, "path")) {
                // A <path> without d is skipped.
                val d = SvgPathParser.getAttributeValue(parser, "d") ?: continue
                // The path's own styles override those of its innermost group.
                val style = styles.last() + svgStyle(parser)
                // A stroke-width of 2px becomes 2f; a missing or unreadable width gives 1f.
                paths.add(
                    PaintedPath(
                        SvgPathParser.parsePath(d),
                        svgColor(style["fill"] ?: "#000000"),
                        svgColor(style["stroke"] ?: "none"),
                        style["stroke-width"]?.removeSuffix("px")?.toFloatOrNull() ?: 1f,
                    )
                )
            }
        }
    }

    /** Reads an SVG file (gzip-compressed when [compressed]) into [paths], as [parseSvgString]. */
    @JvmStatic
    fun parseSvgFile(paths: MutableList<PaintedPath>, file: File, compressed: Boolean) {
        // use closes the outer stream, which also closes the file stream beneath a gzip one.
        val input: InputStream = if (compressed) GZIPInputStream(FileInputStream(file)) else FileInputStream(file)
        // The whole file is read into one string first; reader decodes it as UTF-8.
        parseSvgString(paths, input.use { it.reader().readText() })
    }

    private fun svgStyle(parser: XmlPullParser): Map<String, String> {
        val style = HashMap<String, String>()
        // Plain attributes are read first, their values trimmed.
        for (name in listOf("fill", "stroke", "stroke-width")) {
            SvgPathParser.getAttributeValue(parser, name)?.let { style[name] = it.trim() }
        }
        // The style attribute is applied afterwards and overrides them: fill blue with style
        // fill:red gives red.
        SvgPathParser.getAttributeValue(parser, "style")?.split(';')?.forEach { entry ->
            val pair = entry.split(':', limit = 2)
            if (pair.size == 2) style[pair[0].trim()] = pair[1].trim()
        }
        return style
    }

    /** An SVG colour ("#rgb", "#rrggbb" or a name); null for "none", black when unreadable. */
    private fun svgColor(value: String): Int? {
        if (value == "none" || value == "transparent") return null
        // Short hex doubles each digit, so #f0a becomes #ff00aa.
        val color = if (value.length == 4 && value.startsWith("#")) {
            "#" + value.substring(1).map { "$it$it" }.joinToString("")
        } else {
            value
        }
        return try {
            // parseColor takes #rrggbb, #aarrggbb and a small set of colour names.
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            Color.BLACK
        }
    }
}
