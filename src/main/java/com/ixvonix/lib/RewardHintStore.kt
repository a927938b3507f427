package com.ixvonix.lib

import androidx.lifecycle.MutableLiveData

/** The reward hints the user holds, as stored under "prefRewardHintCount" and shown live. */
class RewardHintStore {
    /** Starts at the stored count; an unset count is the default hint amount. */
    val currentRewardHintCount = MutableLiveData<Int>(
        PrefUtils.getPreferences().getInt("prefRewardHintCount", HintManager.getHintAmount()),
    )
}
