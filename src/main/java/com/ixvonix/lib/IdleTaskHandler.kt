/*
 * Runs one of three deferred UI jobs when the message queue goes idle, chosen by kind and acting
 * on target, which must be the matching activity or fragment or the cast throws. Kind 0 gathers
 * banner placements from three remote config keys, drops repeated ids and starts a preload for
 * each supported type. Kind 1 adds a single bottom banner to the list activity, and any other kind
 * triggers the library fragment's unlock click while it is still locked. queueIdle returns false
 * on every path, so the handler is removed after one run and must be added again to repeat.
 */
package com.ixvonix.lib

import android.os.MessageQueue
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.color.by.numbers.coloring.events.R
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.activity.fragment.LibraryFragment
import com.norsalix.art.ad.BannerAdView
import com.norsalix.art.ad.BannerPreloadCallback
import com.norsalix.art.ad.PaintingTaskBannerAdView
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.ixvonix.lib.CrashReporter as ExceptionLogger

class IdleTaskHandler(private val target: Any, private val kind: Int) : MessageQueue.IdleHandler {

    override fun queueIdle(): Boolean {
        when (kind) {
            // Preload the configured banner ads
            0 -> {
                val paintingTaskListActivity = target as PaintingTaskListActivity
                // In debug builds both checks are skipped and preloading always proceeds, while
                // other builds need the local flag and shouldPreloadBanner to both be true.
                if (!DebugFlags.isDebug) {
                    if (FeatureFlags.preloadBannerFlag.value as Boolean) {
                        if (!FirebaseRemoteConfigManager.getInstance(paintingTaskListActivity)
                                .shouldPreloadBanner()
                        ) {
                            return false
                        }
                    } else {
                        return false
                    }
                }
                try {
                    val adRequestList = ArrayList<AdPlacement>()
                    val c = FirebaseRemoteConfigManager.getInstance(paintingTaskListActivity)
                    // Each key falls back to the config's bundled default string, and if that
                    // default is absent the cast fails and the catch below logs it.
                    adRequestList.addAll(
                        BannerAdView.parsePlacements(
                            c.getString(
                                "mediation_banner_order_and_type",
                                c.defaults["mediation_banner_order_and_type"] as String
                            )
                        )
                    )
                    val c2 = FirebaseRemoteConfigManager.getInstance(paintingTaskListActivity)
                    adRequestList.addAll(
                        BannerAdView.parsePlacements(
                            c2.getString(
                                "mediation_finish_banner_order_and_type",
                                c2.defaults["mediation_finish_banner_order_and_type"] as String
                            )
                        )
                    )
                    val c3 = FirebaseRemoteConfigManager.getInstance(paintingTaskListActivity)
                    adRequestList.addAll(
                        BannerAdView.parsePlacements(
                            c3.getString(
                                "mediation_my_work_banner_order_and_type",
                                c3.defaults["mediation_my_work_banner_order_and_type"] as String
                            )
                        )
                    )
                    // Keep only the first placement for each id
                    val set = HashSet<Any?>()
                    val list = ArrayList<AdPlacement>()
                    for (adRequest in adRequestList) {
                        // The order of the three lists is kept, so a placement from the main
                        // banner key wins over the same id from the finish or my-work keys.
                        if (set.add(adRequest.id)) {
                            list.add(adRequest)
                        }
                    }
                    for (adRequest in list) {
                        val i = BannerPreloadCallback(adRequest)
                        // Only ordinals 2, 4 and 10 start a preload, each with its own
                        // BannerPreloadCallback, and placements of any other type are skipped
                        // without notice.
                        when (EnumHelper.ordinal(adRequest.type)) {
                            2 -> {
                                BannerAdView.preloadBanner(paintingTaskListActivity, adRequest, true, i)
                            }
                            4 -> {
                                BannerAdView.preloadNativeBanner(paintingTaskListActivity, adRequest, i)
                            }
                            10 -> {
                                BannerAdView.preloadAdaptiveBanner(paintingTaskListActivity, adRequest, i)
                            }
                        }
                    }
                } catch (e: Exception) {
                    ExceptionLogger.log(e)
                }
            }
            // Attach the bottom banner once
            1 -> {
                val paintingTaskListActivity2 = target as PaintingTaskListActivity
                // The flag stops a second banner from being added if this handler is queued again,
                // and it is set even when the container lookup returns null.
                if (!paintingTaskListActivity2.isBottomBannerAdded) {
                    val paintingTaskBannerAdView =
                        PaintingTaskBannerAdView(
                            paintingTaskListActivity2,
                            null as AttributeSet?,
                            6
                        )
                    paintingTaskBannerAdView.id = R.id.ad_view
                    paintingTaskBannerAdView.layoutParams =
                        ViewGroup.LayoutParams(-1, -2)
                    // -1 as a color int is opaque white.
                    paintingTaskBannerAdView.setBackgroundColor(-1)
                    paintingTaskBannerAdView.setBannerEventFrom("gallery")
                    // The container is looked up by resource name at runtime, so a layout without
                    // ll_bottom_ad_container gives null and the banner is not attached.
                    val linearLayout =
                        paintingTaskListActivity2.findViewById<LinearLayout>(
                            paintingTaskListActivity2.resources.getIdentifier(
                                "ll_bottom_ad_container",
                                "id",
                                paintingTaskListActivity2.packageName
                            )
                        )
                    linearLayout?.addView(paintingTaskBannerAdView)
                    // Registering the banner as a lifecycle observer lets it receive the
                    // activity's lifecycle events.
                    paintingTaskListActivity2.lifecycle.addObserver(paintingTaskBannerAdView)
                    paintingTaskListActivity2.isBottomBannerAdded = true
                }
            }
            else -> {
                val libraryFragment = target as LibraryFragment
                if (!UnlockState.isUnlocked) {
                    libraryFragment.onUnlockClick()
                }
            }
        }
        return false
    }
}
