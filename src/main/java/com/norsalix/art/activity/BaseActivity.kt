/*
 * Base activity that builds the billing and ad-ticket view models and, on each return to the
 * foreground, decides whether to launch a full-screen ad. onCreate must create both view models
 * before onStart reads mBillingViewModel. onStop stamps lastStopTime and onStart measures against
 * it. isAdPending lives in the companion and is shared by all subclasses; every onStart consumes
 * it and clears it. Activity launches and touch events go through SafeDK brand-safety hooks.
 */
package com.norsalix.art.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent

import androidx.lifecycle.ViewModelProvider

import com.applovin.sdk.AppLovinSdk
import com.ixvonix.lib.AdLoadChecker
import com.ixvonix.lib.AdTicketViewModel
import com.ixvonix.lib.AdTicketViewModelFactory
import com.ixvonix.lib.BaseCompatActivity
import com.ixvonix.lib.DebugFlags
import com.ixvonix.lib.RemoveAdsViewModel
import com.ixvonix.lib.ServiceLocator
import com.norsalix.art.ad.AdIdRegistry
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.safedk.android.utils.Logger

abstract class BaseActivity : BaseCompatActivity() {

    companion object {
        /**
         * Every onStart reads this and then resets it to false, so a pending ad is acted on at
         * most once.
         */
        var isAdPending: Boolean = false
        /**
         * Wall-clock time of the latest onStop of any subclass, in milliseconds.
         */
        var lastStopTime: Long = 0

        // A list of Ads Location Config
        val adLocationList: Lazy<Any?> = lazy(AdLocationListProvider)

        /** The splash ad's placements. */
        @JvmStatic
        fun getAdUnitIds(): List<*> = AdHelper.getAdLocationList()

        /** Whether the splash may show its ad. */
        @JvmStatic
        fun canShowAd(context: Context, isDebug: Boolean): Boolean = AdHelper.shouldShowSplashAd(context, isDebug)

        @JvmStatic
        fun safedkStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent is logged, but it is neither reported nor started.
            if (intent == null) {
                return
            }
            // The intent is reported to SafeDK click detection under the "bolts" tag before the
            // launch.
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            context.startActivity(intent)
        }
    }

    lateinit var mBillingViewModel: RemoveAdsViewModel
    lateinit var adTicketViewModel: AdTicketViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this activity through ViewModelProvider, so it survives configuration changes.
        mBillingViewModel = ViewModelProvider(this).get(RemoveAdsViewModel::class.java)

        val app: Application = application
        val factory = AdTicketViewModelFactory(app)
        adTicketViewModel = ViewModelProvider(this, factory).get(AdTicketViewModel::class.java);
    }

    override fun onStart() {
        super.onStart()
        val isDebug: Boolean = DebugFlags.isEnabled
        val isRemoveAdsPurchased: Boolean = mBillingViewModel.isRemoveAdsPurchased()
        val isPromoActive: Boolean = mBillingViewModel.isPromoActive()
        // Only when DebugFlags.isEnabled does a purchase or an active promo switch ServiceLocator
        // off and mark the ad-ticket model ad-free. Nothing here switches them back on.
        if (isDebug) {
            if (isRemoveAdsPurchased || isPromoActive) {
                ServiceLocator.setEnabled(false);
                adTicketViewModel.setAdFree(true);
            }
        }

        //check if ad is pending
        if (isAdPending && AdHelper.shouldShowSplashAd(this, true)) {
            //check last time stamp, last stop time, don't show ad if last stop time < 5 seconds
            if (System.currentTimeMillis() - lastStopTime > 5000) {
                // There are three outcomes. With ad type "max_ins_ad" and the "continue" ad
                // loaded, the ad screen opens directly. Otherwise it opens if AdIdRegistry reports
                // the location list ready. If not, SplashActivity opens with the same
                // end-and-finish extra.
                if (FirebaseRemoteConfigManager.getInstance().getAdType() == "max_ins_ad" &&
                    AdLoadChecker.isLoaded("continue")
                ) {
                    safedkStartActivity(
                        this,
                        Intent(this, ShowFullScreenAdActivity::class.java)
                            .putExtra("key_end_and_finish", true)
                    )
                } else {
                    if (AdIdRegistry.isAdReady(
                            this,
                            AdHelper.getAdLocationList()
                        )
                    ) {
                        safedkStartActivity(
                            this,
                            Intent(this, ShowFullScreenAdActivity::class.java)
                                .putExtra("key_end_and_finish", true)
                        )
                    } else {
                        safedkStartActivity(
                            this,
                            Intent(this, SplashActivity::class.java)
                                .putExtra("key_end_and_finish", true)
                        )
                    }
                }
            }
        }

        // The flag is cleared even when no ad launched. For example, a stop at 10000 ms and a
        // start at 13000 ms give 3000, which is not over 5000, so the pending ad is dropped.
        isAdPending = false

        // Obtains the AppLovin SDK instance for the application context on each start.
        AppLovinSdk.getInstance(applicationContext);
    }

    override fun onStop() {
        // Stamped at every stop, so the next onStart of any subclass can tell how long the app was
        // away.
        lastStopTime = System.currentTimeMillis()
        super.onStop()
    }

    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        // Every touch goes to SafeDK touch detection first; the return value comes only from
        // super.
        DetectTouchUtils.activityOnTouch("bolts", me)
        return super.dispatchTouchEvent(me)
    }
}
