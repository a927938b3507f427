/*
 * Loads the badge quests once per view model, off the main thread, and exposes them sorted as
 * LiveData.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.Executors

/**
 * The badge quests, as ResultSource.getBadgeInfoList reads them (with their pictures' state),
 * highest priority first; none when the remote config holds none or cannot be read.
 */
class BadgeInfoViewModel(application: Application) : AndroidViewModel(application) {

    private val badgeInfo = MutableLiveData<List<BadgeInfo>>()

    init {
        // One single-thread executor is shared by all instances, so loads queue and run one at a
        // time.
        IO.execute {
            val list = ResultSource.getBadgeInfoList()
            // postValue hands the sorted copy to the main thread, and observers see nothing before
            // that.
            @Suppress("UNCHECKED_CAST")
            badgeInfo.postValue(list.sortedWith(BadgePriorityComparator<BadgeInfo>() as Comparator<BadgeInfo>))
        }
    }

    fun getBadgeInfo(): LiveData<List<BadgeInfo>> = badgeInfo

    private companion object {
        val IO = Executors.newSingleThreadExecutor()
    }
}
