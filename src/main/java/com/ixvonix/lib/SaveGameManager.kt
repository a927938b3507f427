/*
 * Turns a backup part's type string into the model object that reads that part's current local
 * values, and stores one part in a GameDataStore while reporting through the LocalDataCallbacks
 * pair. A caller first asks getLocalData for a part and, only when the answer is non-null, passes
 * it to saveData; SavedGameTask does this for one type. Progress goes out as 0 before the write
 * and as 100 after it, and completion is called once at the end.
 */
package com.ixvonix.lib

import android.content.Context
import android.util.Log
import com.norsalix.art.model.SaveGameAchievementData
import com.norsalix.art.model.SaveGameAdTicketData
import com.norsalix.art.model.SaveGameBaseData
import com.norsalix.art.model.SaveGameDeviceInfo
import com.norsalix.art.model.SaveGameDiamondData
import com.norsalix.art.model.SaveGameExecuteData
import com.norsalix.art.model.SaveGameGiftData
import com.norsalix.art.model.SaveGameHintData
import com.norsalix.art.model.SaveGameMyWorkData
import com.norsalix.art.model.SaveGameResourceData
import com.norsalix.art.model.SaveGameSettingsData
import com.norsalix.art.model.SaveGameSharedPreferenceData
import com.norsalix.art.model.SaveGameUnlockTaskData

/** Takes the parts of the saved-games backup from the local data and writes them to the GameDataStore. */
object SaveGameManager {
    /**
     * Shared log tag; SavedGameTask logs under it as well.
     */
    const val TAG = "SaveGameManager"

    /** The current local values of the part named by type, or null for none or an unknown type. */
    fun getLocalData(context: Context, type: String): SaveGameBaseData? = when (type) {
        "type_settings" -> SaveGameSettingsData.getLocalData(context)
        "type_shared_preference" -> SaveGameSharedPreferenceData.getLocalData(context)
        "type_achievement" -> SaveGameAchievementData.getLocalData(context)
        "type_ad_ticket" -> SaveGameAdTicketData.getLocalData(context)
        "type_device_info" -> SaveGameDeviceInfo.getLocalData(context)
        "type_gift" -> SaveGameGiftData.getLocalData(context)
        "type_hint" -> SaveGameHintData.getLocalData(context)
        "type_my_work" -> SaveGameMyWorkData.getLocalData(context)
        "type_diamond" -> SaveGameDiamondData.getLocalData(context)
        "type_resource" -> SaveGameResourceData.getLocalData(context)
        "type_unlock_task" -> SaveGameUnlockTaskData.getLocalData(context)
        "type_execute" -> SaveGameExecuteData.getLocalData(context)
        else -> null
    }

    /** Writes one part; completion hears of the end, with the error when the write failed. */
    @JvmOverloads
    fun saveData(
        context: Context,
        type: String,
        data: SaveGameBaseData,
        progress: LocalDataCallbacks.Progress,
        completion: LocalDataCallbacks.Completion,
        store: GameDataStore = GameDataStore(context)
    ) {
        progress.onProgress(type, 0)
        // A thrown Exception becomes the value of error instead of escaping, so completion still
        // runs after a failed write.
        val error = try {
            store.write(type, data)
            null
        } catch (e: Exception) {
            Log.w(TAG, "saveData $type failed", e)
            e
        }
        // A failed part stays at 0, so a listener sees 100 only for a part that was stored.
        if (error == null) progress.onProgress(type, 100)
        completion.onComplete(error)
    }
}
