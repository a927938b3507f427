/*
 * Grants a one-off diamond bonus after a picture is finished: the plain amount, or the larger one
 * after a rewarded ad. Every path ends in setCanShowCoinBonus(false), and its true-to-false change
 * grants coinCount exactly once through grantBonus. onBonusRewarded raises coinCount before that
 * change, while closeBonus and a timed-out wait leave the plain amount. Two timers wait for the ad
 * to load, and stopWaiting cancels both and hides the loading view before any grant.
 */
package com.norsalix.art.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ActionRunnable;
import com.ixvonix.lib.AdLoadChecker;
import com.ixvonix.lib.AdLocationConfig;
import com.ixvonix.lib.AdPlacement;
import com.ixvonix.lib.AdTimerTask;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.ClickDispatcher4;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.DispatchRunnable5;
import com.ixvonix.lib.RewardCallback;
import com.norsalix.art.ad.AdIdRegistry;

import java.util.List;

/**
 * The coin bonus after a finished picture: the picture ("finishedImagePath") and the diamonds it
 * earns. "Claim" takes {@link #CLAIM_SIZE}; "Double" plays the "coin_bonus" rewarded ad and takes
 * {@link #BONUS_SIZE} when it pays. The amount is then shown rising on
 * {@link #tvTotalCoinRewardNotifyView} and the screen closes with RESULT_OK.
 */
public final class CoinBonusActivity extends BaseActivity {

    public static final String TAG = "CoinBonusActivity";
    public static final String KEY = "coin_bonus";

    /** The diamonds of "Claim", and of "Double" once its ad has paid. */
    public static final int CLAIM_SIZE = 10;
    public static final int BONUS_SIZE = 20;

    /** How long the ad may take to load before the bonus closes without it. */
    public static final long AD_WAIT_MILLIS = 8000L;

    /** The diamonds of the bonus being shown, read by its notify animation. */
    public static int coinCount = CLAIM_SIZE;

    /** The ads the "Double" button may show. */
    public static final List<AdPlacement> adPlacements = AdLocationConfig.getAdList("ad_location_coin_bonus");

    public TextView tvTotalCoinRewardNotifyView;
    public View loadingAdView;
    public TextView tvDiamondCount;
    public DiamondViewModel diamondViewModel;

    /** Waits for the rewarded ad of the first path; when it runs out the bonus closes. */
    public final CountDownTimer countDownTimer = new CountDownTimer(AD_WAIT_MILLIS, 500L) {
        // Checked every 500 ms, so up to sixteen times in eight seconds; the first check that
        // finds the ad loaded cancels the timer, which also keeps onFinish from closing the bonus.
        @Override
        public void onTick(long millisUntilFinished) {
            if (AdLoadChecker.isLoaded(KEY)) {
                cancel();
                AdIdRegistry.showAd(CoinBonusActivity.this, KEY, adPlacements, new RewardCallback(CoinBonusActivity.this));
            }
        }

        @Override
        public void onFinish() {
            closeBonus();
        }
    };

    /** Waits for the ad of the second path; set by each "Double" click. */
    public AdTimerTask adTimer;

    /** Whether the bonus is still to be taken; cleared once it is granted. */
    private boolean canShowCoinBonus = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_bonus);
        // coinCount is static and outlives the screen, so each new screen starts again from the
        // plain amount.
        coinCount = CLAIM_SIZE;
        diamondViewModel = new ViewModelProvider(this, new DiamondViewModelFactory(getApplication()))
                .get(DiamondViewModel.class);

        ImageView ivFinished = findViewById(R.id.iv_finished);
        String path = getIntent().getStringExtra("finishedImagePath");
        // decodeFile gives null for a missing or undecodable file, and the image view then keeps
        // what the layout gives it.
        Bitmap finished = path != null ? BitmapFactory.decodeFile(path) : null;
        if (finished != null) {
            ivFinished.setImageBitmap(finished);
        }
        TextView tvCoinCount = findViewById(R.id.tv_coin_count);
        tvCoinCount.setText(getString(R.string.add_n, CLAIM_SIZE));
        tvTotalCoinRewardNotifyView = findViewById(R.id.tv_total_coin_reward_notify);
        loadingAdView = findViewById(R.id.loading_ad_view);
        tvDiamondCount = findViewById(R.id.tv_diamond_count);
        diamondViewModel.diamondCount.observe(this,
                count -> tvDiamondCount.setText(String.valueOf(count != null ? count : 0)));

        tvDiamondCount.setOnClickListener(new ClickDispatcher(this, 11));
        findViewById(R.id.btn_claim).setOnClickListener(new ClickDispatcher2(this, 6));
        findViewById(R.id.btn_double).setOnClickListener(new ClickDispatcher4(this, 8));
    }

    public boolean getCanShowCoinBonus() {
        return canShowCoinBonus;
    }

    /** Clearing it takes the bonus: its diamonds are granted once. */
    public void setCanShowCoinBonus(boolean canShow) {
        boolean wasOpen = canShowCoinBonus;
        canShowCoinBonus = canShow;
        // Only the true-to-false change grants; clearing the flag again, or setting it true,
        // grants nothing. For example, closeBonus after onBonusRewarded finds the flag already
        // false.
        if (wasOpen && !canShow) {
            grantBonus(coinCount);
        }
    }

    /** Grants the diamonds and shows them rising, then closes (DispatchRunnable5 kind 17). */
    public void grantBonus(int amount) {
        coinCount = amount;
        diamondViewModel.addDiamonds(amount);
        // The animation is posted to the main looper, so it runs on the UI thread after this call
        // returns.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable5(this, 17));
    }

    /** The "Double" ad paid: the doubled bonus is granted. */
    public void onBonusRewarded() {
        stopWaiting();
        if (canShowCoinBonus) {
            // The doubled amount must be in coinCount before the flag clears, since the clear
            // grants coinCount: 20 instead of 10.
            coinCount = BONUS_SIZE;
            setCanShowCoinBonus(false);
        }
    }

    /** The "Double" ad closed without paying, or never came: the plain bonus is granted. */
    public void onBonusAdClosed() {
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(this, 6));
    }

    /** Stops waiting for an ad; the plain bonus is granted if it is still open. */
    public void closeBonus() {
        stopWaiting();
        if (canShowCoinBonus) {
            setCanShowCoinBonus(false);
        }
    }

    /**
     * adTimer stays null until the first "Double" click, hence the check; cancelling a
     * CountDownTimer that never started does nothing.
     */
    private void stopWaiting() {
        if (loadingAdView != null) {
            loadingAdView.setVisibility(View.GONE);
        }
        countDownTimer.cancel();
        if (adTimer != null) {
            adTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Both timers are stopped so neither can close the bonus, and grant diamonds, after the
        // screen is destroyed.
        countDownTimer.cancel();
        if (adTimer != null) {
            adTimer.cancel();
        }
        AdLoadChecker.register(null, KEY);
        super.onDestroy();
    }
}
