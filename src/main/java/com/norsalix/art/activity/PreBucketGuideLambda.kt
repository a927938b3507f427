package com.norsalix.art.activity

import com.ixvonix.lib.CardEventRepository
import com.ixvonix.lib.TemplateType

/**
 * Clears the pre-bucket guide flag if it is still set.
 */
suspend fun preBucketGuide(activity: PaintingTaskActivity) {
    val userSettingsBucket = TemplateType.USER_SETTINGS
    // A missing key reads as true, so the guide counts as still pending.
    if (CardEventRepository.loadBoolean(activity, userSettingsBucket, "preBucketNeedShowGuide", true)) {
        CardEventRepository.put(activity, userSettingsBucket, "preBucketNeedShowGuide", false)
    }
}
