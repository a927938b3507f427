/*
 * One-shot timer that calls show on an AdUnit once the retry delay has passed.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.os.CountDownTimer;

public final class RetryCountDownTimer extends CountDownTimer {
        public final AdUnit adUnit;
        public final Activity activity;

        public RetryCountDownTimer(long millisInFuture, AdUnit adUnit, Activity activity) {
            // The tick interval equals the whole duration and onTick is empty, so only onFinish
            // does any work.
            super(millisInFuture, millisInFuture);
            this.adUnit = adUnit;
            this.activity = activity;
        }

        @Override
        public final void onTick(long millisUntilFinished) {
        }

        @Override
        public final void onFinish() {
            try {
                adUnit.show(activity);
            } catch (IllegalArgumentException e) {
                AdEventListener listener = AdEventHub.listener;
                if (listener != null) {
                    listener.onError(e);
                }
            }
        }
    }
