/*
 * Waits up to 7 seconds, checking every 0.7 seconds, for an "unlock" rewarded ad to become ready
 * while the special card fragment is resumed. Once one is ready, it shows the ad with the
 * callback, logs the show, hides the fragment's loading indicator and cancels itself. If no ad is
 * ready by the end, onFinish shows a failure toast and logs an error event.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AdPlacement;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.ToastHelper;
import com.ixvonix.lib.UiAndLogHelpers;
import com.norsalix.art.ad.AdIdRegistry;

import java.util.List;

public final class RewardVideoCountDownTimer extends CountDownTimer {
   public final SpecialCardFragment fragment;
   public final Activity activity;
   public final SpecialCardAdCallback callback;

   public RewardVideoCountDownTimer(SpecialCardFragment w, FragmentActivity activity, SpecialCardAdCallback callback) {
      // A total of 7000 ms with a 700 ms interval gives about ten ticks before onFinish.
      super(7000L, 700L);
      this.fragment = w;
      this.activity = activity;
      this.callback = callback;
   }

   @Override
   public final void onFinish() {
      // A fragment that is not resumed at the end gets neither the ad nor the failure toast.
      if (!this.fragment.isResumed()) {
         return;
      }

      SpecialCardFragment.showLoading(this.fragment, false);
      AdIdRegistry registry = AdIdRegistry.INSTANCE;
      Activity activity = this.activity;
      List<AdPlacement> placements = PaintingTaskListFragment.unlockAdUnits;
      registry.getClass();
      if (AdIdRegistry.isAdReady(activity, placements)) {
         AdIdRegistry.showAd(this.activity, "unlock", placements, this.callback);
         Analytics.AnalyticsLogger.reportEventNoBundle(Analytics.reporter, "RewardVideo_SpecialCard_show");
      } else {
         ToastHelper.ToastFactory.makeText(this.activity, R.string.toast_message_unlock_fail, 0).show();
         Bundle bundle = UiAndLogHelpers.bundleOf("type", "Ad is not ready");
         Analytics.AnalyticsLogger.logEvent(bundle, "ErrorMessage_onCreate");
      }

      // Cancelling here has no further effect, since the countdown has already finished.
      this.cancel();
   }

   @Override
   public final void onTick(long millisUntilFinished) {
      // Ticks do nothing while the fragment is detached from its activity or not resumed.
      if (this.fragment.getActivity() != null && this.fragment.isResumed()) {
         AdIdRegistry registry = AdIdRegistry.INSTANCE;
         Activity activity = this.activity;
         List<AdPlacement> placements = PaintingTaskListFragment.unlockAdUnits;
         registry.getClass();
         if (AdIdRegistry.isAdReady(activity, placements)) {
            this.cancel();
         }
      } else {
         return;
      }

      AdIdRegistry registry = AdIdRegistry.INSTANCE;
      Activity activity = this.activity;
      List<AdPlacement> placements = PaintingTaskListFragment.unlockAdUnits;
      registry.getClass();
      // Readiness is checked again before showing. Cancelling after the show stops further ticks
      // and keeps onFinish from also running its fallback.
      if (AdIdRegistry.isAdReady(activity, placements)) {
         AdIdRegistry.showAd(this.activity, "unlock", placements, this.callback);
         Analytics.AnalyticsLogger.reportEventNoBundle(Analytics.reporter, "RewardVideo_SpecialCard_show");
         SpecialCardFragment.showLoading(this.fragment, false);
         this.cancel();
      }
   }
}
