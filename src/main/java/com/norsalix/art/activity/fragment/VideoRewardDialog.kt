/*
 * Shows the rewarded-video offer and runs the ad. The ad object is created with the dialog and
 * starts loading in onCreate, and it is marked active only while the dialog is resumed. A click on
 * watch shows the ad with a listener that notes any earned reward; when the ad closes, the stars
 * are added, the event is logged and the listener is told, but only if a reward came. The dialog
 * closes either way.
 */
package com.norsalix.art.activity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.AdHelper
import com.ixvonix.lib.AdSlots
import com.ixvonix.lib.Analytics
import com.norsalix.art.model.ConstellationInfo

/**
 * Offers the constellations event's stars for a rewarded video: a video watched to its reward
 * adds [STARS] stars, then [listener] is told and the dialog closes. Closing it earns nothing.
 */
class VideoRewardDialog : BaseDialogFragment() {

    /** Told once the stars of a watched video are added. */
    interface Listener {
        fun onReward()
    }

    var listener: Listener? = null

    /**
     * The ad object is created once per dialog instance, when the fragment is constructed.
     */
    private val rewardAd = AdSlots.getRewardAd()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, which is why it sits in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.TransparentTheme)
        initDialog()
        // Without an activity the ad is not preloaded here; show is still tried on click.
        activity?.let { rewardAd.load(it, null) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_video_reward, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title takes STARS as its format argument, so it reads 100.
        view.findViewById<TextView>(R.id.tv_title)?.text = getString(R.string.video_reward_title, STARS)
        view.findViewById<View>(R.id.iv_close)?.setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<View>(R.id.tv_watch)?.setOnClickListener { watch() }
    }

    override fun onResume() {
        super.onResume()
        // The ad is active only between onResume and onPause, matching when the dialog is on
        // screen.
        rewardAd.isActive = true
    }

    override fun onPause() {
        super.onPause()
        rewardAd.isActive = false
    }

    private fun watch() {
        // With no activity the click does nothing, and the dialog stays open.
        val activity = activity ?: return
        // This is a fresh flag for each show. The reward callback sets it, and the close reads it,
        // so the reward counts only once the ad has closed.
        var rewarded = false
        rewardAd.show(activity, object : AdHelper.AdListener() {
            override fun onUserEarnedReward(amount: Int, type: String?) {
                rewarded = true
            }

            override fun onAdClosed() {
                if (rewarded) {
                    // This adds 100 stars for each rewarded showing.
                    ConstellationInfo.constellationInfo.addStar(STARS)
                    Analytics.logSimpleEvent("GachaEvent_Video_Rewarded")
                    listener?.onReward()
                }
                // The dialog closes whether or not the reward came.
                dismissAllowingStateLoss()
            }
        })
    }

    companion object {
        /** The stars one video earns. */
        const val STARS = 100
    }
}
