/*
 * Migrates stored shared preferences entries. Each key is matched by prefix or exact name and is
 * either upgraded through CardEventRepository with a template type or moved into TaskRecordStore
 * and deleted. After the loop, two fixed card event keys are upgraded with the card template.
 */
package com.ixvonix.lib

import com.norsalix.art.PaintingApplication
import com.ixvonix.lib.AppContextProvider as AppContext

object UpgradePrefsCleanup {

    suspend fun run(application: PaintingApplication) {
        val littleCardEventTemplate = TemplateType.CARD_TEMPLATE_EVENTS
        // The loop walks a snapshot of key names taken before any preference is removed.
        val keyList: List<String> = ArrayList(PrefUtils.getSharedPreferences(application).getAll().keys)

        for (key in keyList) {
            // The first matching branch wins, and keys matching no prefix or exact name are left
            // untouched.
            if (key.startsWith("prefCardEventInfo")) {
                CardEventRepository.upgradeEventInfo(application, littleCardEventTemplate, key)
            } else if (key.startsWith("prefPuzzleEventInfo")) {
                CardEventRepository.upgradeEventInfo(application, TemplateType.PUZZLE_TEMPLATE_EVENTS, key)
            } else if (key.startsWith("prefBadgeEventInfo")) {
                CardEventRepository.upgradeEventInfo(application, TemplateType.BADGE_TEMPLATE_EVENTS, key)
            } else if ((key == "prefTodayDoneTask")
                || (key == "prefRecommendTaskFinishRecord")
                || (key == "prefDailyTaskFinishRecord")
                || (key == "prefCategoryTaskFinishRecord")
                || (key == "prefAllTaskFinishRecord")
                || (key == "prefTaskExecuteRecord")
            ) {
                // Move task records out of the shared preferences into the record store
                AppContext.get().let { context ->
                    if (PrefUtils.contains(context, key)) {
                        // The value is saved before the key is removed, so a failing save leaves
                        // the preference in place.
                        val cache = PrefUtils.getValue(context, key)
                        TaskRecordStore.save(cache, key)
                        PrefUtils.remove(context, key)
                    }
                }
            }
        }
        // These two upgrades run once after the loop, whatever keys were found.
        CardEventRepository.upgradeIabTaskIdSet(
            application,
            littleCardEventTemplate,
            "prefCardEventIabTaskIdSet"
        )
        CardEventRepository.upgradeUnlockCoupon(
            application,
            littleCardEventTemplate,
            "prefCardEventUnlockCoupon"
        )
    }
}
