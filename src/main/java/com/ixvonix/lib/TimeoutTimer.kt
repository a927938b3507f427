/*
 * Checks the "unlock" ad on every tick and shows it at most once. A tick that shows the ad cancels
 * the timer, so no later tick and no onFinish run.
 */
package com.ixvonix.lib

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Toast
import com.color.by.numbers.coloring.events.R
import com.norsalix.art.activity.ModuleDetailActivity

/**
 * Waits on the module screen for the "unlock" ad that is loading behind the loading overlay: the
 * first tick that finds it ready, while the screen is in front, shows it to the callback; at the
 * deadline the overlay hides, and a screen in front shows the ad if ready, else tells the user it
 * failed.
 */
class TimeoutTimer(
    private val moduleActivity: ModuleDetailActivity,
    private val callback: RewardCallbackHandler,
    private val activity: Activity,
    millisInFuture: Long,
    countDownInterval: Long,
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        if (moduleActivity.isPageResumed && AdLoadChecker.isPrepared("unlock")) {
            show()
            moduleActivity.setLoadingAdVisible(false)
            // Stops later ticks and onFinish, which would otherwise try to show the ad again.
            cancel()
        }
    }

    override fun onFinish() {
        // The overlay hides before the resumed check, so it never stays up for a screen in the
        // background.
        moduleActivity.setLoadingAdVisible(false)
        if (!moduleActivity.isPageResumed) return
        if (AdLoadChecker.isPrepared("unlock")) {
            show()
        } else {
            ToastUtil.makeText(activity, R.string.toast_message_unlock_fail, Toast.LENGTH_SHORT).show()
            // Records the failure as an ErrorMessage_onCreate event typed "Ad is not ready".
            AnalyticsTracker.logEvent(Bundle().apply { putString("type", "Ad is not ready") }, "ErrorMessage_onCreate")
        }
        cancel()
    }

    private fun show() {
        AdLoadChecker.show(callback, "unlock", false)
        AnalyticsTracker.logEvent("RewardVideo_SpecialCard_show")
    }
}
