/*
 * Maps the config type names to integer codes and back, using one insertion-ordered map. A name is
 * looked up directly, while a code is found by scanning the entries and taking the first match.
 */
package com.ixvonix.lib

/** The ad kinds of the ad configs, by the name the configs give them and by the code the app uses. */
object AdTypeUtils {
    const val ADMOB_NATIVE = 3
    const val ADMOB_BANNER = 5
    const val ADMANAGER_BANNER = 8
    const val SMAATO_BANNER = 10
    const val MAX_BANNER = 11
    const val INMOBI_BANNER = 12
    const val PUBMATIC_BANNER = 13
    /**
     * The full-screen codes run from here through MAX_INTERSTITIAL, and isFullScreen tests exactly
     * the range 20..23. A full-screen kind given any code outside that range would not count as
     * full screen.
     */
    const val ADMOB_REWARDED = 20
    const val MAX_REWARDED = 21
    const val ADMOB_INTERSTITIAL = 22
    const val MAX_INTERSTITIAL = 23

    /**
     * Each code appears once, so nameOf's scan finds at most one name per code.
     */
    private val codes: Map<String, Int> = linkedMapOf(
        "admob_native_ad" to ADMOB_NATIVE,
        "admob_banner_ad" to ADMOB_BANNER,
        "admanager_banner_ad" to ADMANAGER_BANNER,
        "smaato_banner_ad" to SMAATO_BANNER,
        "max_banner_ad" to MAX_BANNER,
        "inmobi_banner_ad" to INMOBI_BANNER,
        "pubmatic_banner_ad" to PUBMATIC_BANNER,
        "admob_rewarded_ad" to ADMOB_REWARDED,
        "max_rewarded_ad" to MAX_REWARDED,
        "admob_interstitial_ad" to ADMOB_INTERSTITIAL,
        "max_interstitial_ad" to MAX_INTERSTITIAL,
    )

    /** Whether the configs' type name is one the app can load. */
    @JvmStatic
    fun isValidType(type: String?): Boolean = type != null && codes.containsKey(type)

    /** The code of the configs' type name; -1 for a name the app doesn't know. */
    @JvmStatic
    fun typeOf(type: String?): Int = codes[type] ?: -1

    @JvmStatic
    fun isSupportedType(type: String?): Boolean = isValidType(type)

    /**
     * Same as typeOf: "max_banner_ad" gives 11, and an unknown or null name gives -1.
     */
    @JvmStatic
    fun getTypeCode(type: String?): Int = typeOf(type)

    /** The configs' type name of a code, or the code itself when it has none. */
    @JvmStatic
    fun nameOf(code: Int): String = codes.entries.firstOrNull { it.value == code }?.key ?: code.toString()

    /** Whether ads of the code are shown full screen (rewarded or interstitial). */
    @JvmStatic
    fun isFullScreen(code: Int): Boolean = code in ADMOB_REWARDED..MAX_INTERSTITIAL
}
