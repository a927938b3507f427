/*
 * Follows one rewarded-ad run for the card event screen. Construction raises the screen's
 * in-progress flag and a reward credits props. A load failure or a close lowers the flag and hides
 * the loading view.
 */
package com.ixvonix.lib

import android.widget.Toast
import com.color.by.numbers.coloring.events.R
import com.norsalix.art.activity.CardEventActivity
import com.norsalix.art.ad.AdManager
import com.norsalix.art.model.CardEventInfo

/**
 * The card event's "get more" rewarded ad: a reward adds the event's adFreePropsNum props (to the
 * shared props count with the new event tab). While it runs the screen starts no other.
 */
class CardEventActivityRewardCallback(
    private val activity: CardEventActivity,
    private val info: CardEventInfo,
) : AdManager.AdListener {

    init {
        // Set at construction, before any ad event; in this class only onAdLoadFailed and
        // onAdClosed clear it.
        activity.isRewardInProgress = true
    }

    override fun onRewarded(rewardAmount: Int, rewardType: String?) {
        if (AppConfig.enableNewEventTab) {
            val count = PrefUtils.prefs().getInt("prefEventsPropsCount", 0)
            // Read then write: a stored 3 with adFreePropsNum 2 becomes 5, saved asynchronously by
            // apply.
            PrefUtils.prefs().edit().putInt("prefEventsPropsCount", count + info.adFreePropsNum).apply()
        } else {
            info.addItem(info.adFreePropsNum)
        }
        // The reward is recorded in both branches.
        AdRewardTracker.recordReward("card_event")
    }

    override fun onAdLoadFailed(failDescription: String?) {
        activity.isRewardInProgress = false
        activity.hideLoading()
        ToastUtil.makeText(activity, R.string.toast_message_fail_try_again, Toast.LENGTH_SHORT).show()
    }

    override fun onAdClosed() {
        activity.isRewardInProgress = false
        activity.hideLoading()
        // Runs after every close, whether or not a reward came.
        activity.updateFloatingButton()
    }
}
