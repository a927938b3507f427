/*
 * Keeps one Int LiveData, starting at 0, which load replaces with the reward amount chosen by
 * level.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The diamonds of the bonus the bonus dialog offers: [load] publishes the amount of a bonus level (1 to 5). */
class BonusViewModel(application: Application) : AndroidViewModel(application) {
    private val reward = MutableLiveData(0)

    fun getReward(): LiveData<Int> = reward

    fun load(level: Int) {
        // With postValue, load may run off the main thread; observers get the value later on it. A
        // level outside 1 to 5 posts 0.
        reward.postValue(
            when (level) {
                1 -> DiamondRewards.rewardA
                2 -> DiamondRewards.rewardB
                3 -> DiamondRewards.rewardC
                4 -> DiamondRewards.rewardD
                5 -> DiamondRewards.rewardE
                else -> 0
            }
        )
    }
}
