/*
 * Handles clicks on three controls of the painting screen, chosen by clickAction: 0 forwards the
 * click to the wave progress view, 1 runs the hint button, and any other value opens the store.
 * The hint path returns early while loading or auto-painting, marks the hint guide as shown, then
 * picks one outcome. It uses a hint when the bucket was used or reward hints remain, offers an ad
 * or unlock dialog when the hint ad is enabled, and otherwise grants hints directly. Every outcome
 * except the last sets a suffix for a final analytics event.
 */
package com.ixvonix.lib

import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.norsalix.art.activity.BasePromotionActivity
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.activity.fragment.RewardUnlockDialog
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaintingTaskClickListener(private val activity: PaintingTaskActivity, private val clickAction:Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickAction) {
            CLICKTYPE_WAVE -> { activity.waveProgress.performClick() }
            CLICKTYPE_HINT -> {
                // && binds tighter than ||, so this returns while loading, or when auto-paint
                // applies and the bucket is currently auto-painting.
                if (activity.isLoading || activity.paintingViewModel.let { BucketHelper.shouldAutoPaint(activity, false) } && activity.bucketInfo.autoPainting) {
                    return
                } else {
                    AnalyticsTracker.reportCardEvent("PaintingTaskActivity_Hint_onClick",  "${activity.intent.getStringExtra("extra_id")}_${AnalyticsTracker.getUserType()}")
                    if (activity.hintGuideView?.visibility == View.VISIBLE) {
                        AnalyticsTracker.logEvent("PaintingTaskActivity_HintGuide_onClick")
                    }
                    // Any accepted hint click marks the guide as shown and hides it, even if no
                    // hint can be placed afterwards.
                    PrefUtils.putBoolean(activity,
                        "prefHintGuideShown", true)
                    SharedPrefsHelper.notifyChanged(activity, "type_shared_preference")
                    activity.bucketAnimator?.end()
                    activity.hintGuideView?.visibility = View.GONE
                    if (activity.paintingViewModel.let { BucketHelper.shouldAutoPaint(activity, false) }) {
                        // postValue lets the IO coroutine hand the unlimited flag over to the main
                        // thread.
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            activity.hintRewardViewModel.unlimitedHint.postValue(true)
                        }
                    }
                    val actionType: String
                    // The check reads hintRewardCount, while the decrement below acts on
                    // hintRewardViewModel.hintCount.
                    if (activity.isBucketUsed || activity.hintRewardCount > 0) {
                        // When no unexecuted section is left there is nothing to point at, so the
                        // click ends here with no count change and no action event.
                        val unexecutedSection = activity.task?.randomlySelectUnexecutedSection() ?: return
                        // Falls back to a width of 2048 when the task is null.
                        val imageWidth = (activity.task?.getWidth() ?: 2048).toFloat()
                        val coordSizeX = activity.taskView.coordSize.x.toFloat()
                        // Scales the section center from image pixels to view coordinates, using
                        // the x size for both axes; with width 2048 and coordSize.x 1000, a center
                        // of (1024, 512) becomes (500, 250).
                        val hintCenter = PointF(
                            unexecutedSection.center.x * coordSizeX  / imageWidth,
                            unexecutedSection.center.y * coordSizeX  / imageWidth)
                        (if (activity.taskView.isZoomEnabled) activity.taskView.ZoomAnimator(8f, hintCenter) else null)?.apply {
                            isOnlyAllowEraser = false
                            listener = HintZoomListener(null)
                            start()
                        }
                        actionType = "_HintUse"
                        val hintRewardViewModel = activity.hintRewardViewModel
                        // Unlimited hints are not consumed
                        if (hintRewardViewModel.unlimitedHint.value != true) {
                            var hintCount = hintRewardViewModel.hintCount.value ?: 0
                            // The count never drops below zero; at zero the hint is still shown
                            // but nothing is taken.
                            if (hintCount > 0) {
                                hintCount--
                                hintRewardViewModel.setHintCount(hintCount)
                            }
                        }
                        val cardTaskId =
                            activity.intent.getStringExtra("extra_id")
                        val bundle = bundleOf("cardName" to cardTaskId)
                        // hint_location joins the card id, section id and center x and y with
                        // dashes.
                        bundle.putString(
                            "hint_location",
                            "$cardTaskId-${unexecutedSection.sectionId}-${unexecutedSection.center.x}-${unexecutedSection.center.y}"
                        )
                        AnalyticsTracker.logEventWithParams(bundle, "PaintingTaskActivity_HintGuide_Location")
                    } else if (AdRewardTracker.isAdEnabled(activity,"ad_hint",
                            true
                        )) {
                        actionType = "_HintVideo"
                        // An ad is shown directly only after the unlock dialog has been seen once
                        // and an ad is loaded; isInterstitial is true when only the card-event ad
                        // is ready, and the logged type follows the same choice.
                        if (PrefUtils.getBoolean(activity, "prefRewardLoadingDialogWhenPaintingShown", false) &&
                            (activity.isRewardAdLoaded || activity.cardEventAd.isLoaded)) {
                            activity.showRewardAd(
                                HintManager.rewardHintDefaultAmount,
                                isInterstitial = !activity.isRewardAdLoaded
                            )
                            val params = Bundle()
                            params.putString(
                                "type",
                                if (activity.isRewardAdLoaded) "rewarded" else "interstitial"
                            )
                            AnalyticsTracker.logEventWithParams(params, "PaintingTaskActivity_Hint_AdShow")
                        } else {
                            // Otherwise the unlock dialog is shown, and the first time through the
                            // preference is also set, so later clicks can go straight to a loaded
                            // ad.
                            val dialog = RewardUnlockDialog.UnlockDialogFactory.newInstance("get_hint_when_painting")
                            dialog.listener = PaintingTaskActivity.HintDialogListener(activity)
                            dialog.show(activity.supportFragmentManager, "hint")
                            if (!PrefUtils.getBoolean(activity, "prefRewardLoadingDialogWhenPaintingShown", false)) {
                                PrefUtils.putBoolean(activity, "prefRewardLoadingDialogWhenPaintingShown", true)
                                SharedPrefsHelper.notifyChanged(activity, "type_shared_preference")
                            }
                        }
                    } else {
                        // With no hints left and the hint ad disabled, hints are granted for free;
                        // the empty suffix skips the action event.
                        actionType = ""
                        activity.isHintRewardRequested = true
                        activity.hintRewardViewModel.addHints(HintManager.rewardHintDefaultAmount)

                        PaintingTaskActivity.postTaskAction(activity, HintManager.rewardHintDefaultAmount)
                    }
                    if (actionType.isNotEmpty()) {
                        AnalyticsTracker.reportCardEvent("PaintingTaskActivity$actionType" + "_onClick",
                            "${activity.intent.getStringExtra("extra_id")}_${AnalyticsTracker.getUserType()}")
                    }
                }
            }
            else -> {
                if (activity.isLoading) {
                    return
                } else {
                    // The store button stays disabled for 1000 ms, which drops repeated taps that
                    // would open the store twice.
                    activity.iabView.isEnabled = false
                    AnalyticsTracker.logEvent("PaintingTaskActivity_HintStore_onClick")
                    val intent =
                        BasePromotionActivity.PriceFormatter.createStoreIntent(activity, false)
                    startActivityForResultSafely(activity, intent, BUY_BUCKET_REQUEST_CODE)
                    activity.handler.postDelayed({
                        activity.iabView.isEnabled = true
                    }, 1000)
                }
            }
        }
    }

    companion object {
        const val CLICKTYPE_WAVE = 0
        const val CLICKTYPE_HINT = 1
        /**
         * The store result comes back to the activity under this request code.
         */
        private const val BUY_BUCKET_REQUEST_CODE = 101

        // Logs the call and reports the intent to SafeDK before starting it; a null intent is ignored
        @JvmStatic
        fun startActivityForResultSafely(activity: ComponentActivity, intent: Intent?, requestCode: Int) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
