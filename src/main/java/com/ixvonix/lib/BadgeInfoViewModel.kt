package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import java.util.concurrent.Executors

/**
 * The badge quests, as the remote config's "badge_info_list" (a JSON list of BadgeInfo) gives
 * them, highest priority first; none when it holds none or cannot be read.
 */
class BadgeInfoViewModel(application: Application) : AndroidViewModel(application) {

    private val badgeInfo = MutableLiveData<List<BadgeInfo>>()

    init {
        IO.execute {
            val json = FirebaseRemoteConfigManager.getInstance(application).getString("badge_info_list", "")
            val list = try {
                Gson().fromJson(json, Array<BadgeInfo>::class.java)?.toList().orEmpty()
            } catch (e: Exception) {
                emptyList()
            }
            @Suppress("UNCHECKED_CAST")
            badgeInfo.postValue(list.sortedWith(BadgePriorityComparator<BadgeInfo>() as Comparator<BadgeInfo>))
        }
    }

    fun getBadgeInfo(): LiveData<List<BadgeInfo>> = badgeInfo

    private companion object {
        val IO = Executors.newSingleThreadExecutor()
    }
}
