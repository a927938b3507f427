/*
 * Mutable fields start at their defaults. The three read-only properties are derived values the
 * banner code reads: layoutResId is the same layout whatever version is set.
 */
package com.ixvonix.lib

import com.color.by.numbers.coloring.events.R

/**
 * The look of a native banner, from the "effect" object of a banner config: its style version,
 * size, animation and colours. Colours are "#RRGGBB" or "#AARRGGBB" strings.
 */
class BannerEffectConfig {
    /**
     * Also read as adStyle, so this field alone selects the banner style.
     */
    var version: Int = 1
    var smallSize: Boolean = false
    /** The call-to-action button's beat period in milliseconds; 0 for none. */
    var heartbeat: Int = 0
    var flash: Boolean = false
    var btnColor: String = "#FF2E7CF6"
    /** "rect" or "circle". */
    var btnShape: String = "rect"
    var btnRadius: Int = 4
    var bgColor: String = "#FFFFFFFF"
    var titleColor: String = "#FF212121"
    var descColor: String = "#FF757575"
    /**
     * Also read as dividerColor, so border and divider always match.
     */
    var borderColor: String = "#1F000000"

    /** The banner's style is the effect's version. */
    val adStyle: Int
        get() = version

    /** The line between the banner and the screen takes the border colour. */
    val dividerColor: String
        get() = borderColor

    /** The layout of the ad's content inside the banner. */
    val layoutResId: Int
        get() = R.layout.detail_ad_view_ad_admob_v1
}
