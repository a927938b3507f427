/*
 * A CountDownTimer that checks every 500 ms, for CoinBonusActivity.AD_WAIT_MILLIS in total,
 * whether an ad for the bonus placements is ready. The first tick that finds one cancels the timer
 * and shows the ad with the callback. If no tick finds one, onFinish closes the bonus.
 */
package com.ixvonix.lib;

import android.os.CountDownTimer;

import com.norsalix.art.activity.CoinBonusActivity;
import com.norsalix.art.ad.AdIdRegistry;

/**
 * Waits for the coin bonus's ad while its loading view shows: once an ad of its placements is
 * ready it is shown to the callback; when the wait runs out the bonus closes without it.
 */
public final class AdTimerTask extends CountDownTimer {

    private final CoinBonusActivity activity;
    private final DismissCallback callback;

    public AdTimerTask(CoinBonusActivity activity, DismissCallback callback) {
        super(CoinBonusActivity.AD_WAIT_MILLIS, 500L);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (AdIdRegistry.isAdReady(activity, CoinBonusActivity.adPlacements)) {
            // Cancelling first stops later ticks and keeps onFinish from closing the bonus while
            // the ad shows.
            cancel();
            AdIdRegistry.showAd(activity, CoinBonusActivity.KEY, CoinBonusActivity.adPlacements, callback);
        }
    }

    @Override
    public void onFinish() {
        activity.closeBonus();
    }
}
