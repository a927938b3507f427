/*
 * Turns an AdTypeUtils code into a label for log lines. The banner and native codes get short
 * fixed labels, and any other code goes to AdTypeUtils.nameOf, so 20 gives "admob_rewarded_ad" and
 * 99 gives "99".
 */
package com.ixvonix.lib

/** Short names of the ad kinds for the debug log. */
object AdLogNames {
    fun typeName(adType: Int): String = when (adType) {
        AdTypeUtils.ADMOB_NATIVE -> "admob native"
        AdTypeUtils.ADMOB_BANNER -> "admob banner"
        AdTypeUtils.ADMANAGER_BANNER -> "admanager banner"
        AdTypeUtils.SMAATO_BANNER -> "smaato banner"
        AdTypeUtils.MAX_BANNER -> "max banner"
        AdTypeUtils.INMOBI_BANNER -> "inmobi banner"
        AdTypeUtils.PUBMATIC_BANNER -> "pubmatic banner"
        else -> AdTypeUtils.nameOf(adType)
    }
}
