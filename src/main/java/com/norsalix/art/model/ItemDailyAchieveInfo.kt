package com.norsalix.art.model

/** One tier of the daily achievements: its texts and art, and how far the user got. */
open class ItemDailyAchieveInfo(
    var title: String,
    var description: String,
    var defaultResId: Int,
    var resId: Int,
    var badgeResId: Int,
    var progress: Int,
    var total: Int,
    var finished: Boolean
)
