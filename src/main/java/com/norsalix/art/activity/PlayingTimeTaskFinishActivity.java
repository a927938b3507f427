/*
 * Shows the diamond reward for time spent colouring and lets the user take it plainly or try to
 * double it. onCreate hands the two buttons to dispatcher objects and sets up loadingAnimator. On
 * every frame the animator checks whether the "playing_time" ad is loaded and shows it; if its
 * eight seconds run out uncancelled, the plain reward follows. Both end paths stop every wait
 * first, then add diamonds through grant, where the rewardOpen flag lets only the first grant
 * count. Both then close with RESULT_OK. onDestroy removes the animator's listeners before
 * cancelling it, so teardown neither shows an ad nor grants.
 */
package com.norsalix.art.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AdLoadChecker;
import com.ixvonix.lib.AdLocationConfig;
import com.ixvonix.lib.AdPlacement;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.PlayingTimeTimer;
import com.ixvonix.lib.RewardedAdLoader;
import com.ixvonix.lib.ViewClickHandler2;

import java.util.List;

/**
 * The reward for time spent colouring: "Claim" takes {@link #CLAIM_SIZE} diamonds; "Double" plays
 * the "playing_time" rewarded ad and takes {@link #BONUS_SIZE} when it pays. While the ad loads,
 * {@link #loadingAdView} shows; the wait ends after {@link #AD_WAIT_MILLIS} with the plain reward.
 */
public final class PlayingTimeTaskFinishActivity extends BaseActivity {
    /**
     * The ad key that the update listener polls in AdLoadChecker and hands to
     * RewardedAdLoader.show.
     */
    public static final String KEY = "playing_time";
    public static final int CLAIM_SIZE = 10;
    public static final int BONUS_SIZE = 20;
    /**
     * The animator's duration: updates keep polling for the ad for up to 8000 ms, and only an end
     * that was not cancelled falls back to the plain reward.
     */
    public static final long AD_WAIT_MILLIS = 8000L;

    /** The ads "Double" may show when the rewarded path is off. */
    public static final List<AdPlacement> adLocations = AdLocationConfig.getAdList("ad_location_playing_time");

    /**
     * Hidden by stopWaiting on either end path; null-checked there because findViewById can return
     * null.
     */
    public View loadingAdView;
    /**
     * grant adds to it, at most once per screen.
     */
    public DiamondViewModel diamondViewModel;
    /** Waits for the ad of the fallback path; set by each "Double" click. */
    public PlayingTimeTimer timer;
    /** Waits for the rewarded ad: shows it once loaded, and gives up when it ends. */
    public final ValueAnimator loadingAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);

    /** Whether the reward is still to be taken. */
    private boolean rewardOpen = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playing_time_task_finish);
        diamondViewModel = new ViewModelProvider(this, new DiamondViewModelFactory(getApplication())).get(DiamondViewModel.class);
        TextView tvCoinCount = findViewById(R.id.tv_coin_count);
        // The label shows the plain amount, CLAIM_SIZE (10), not the doubled 20.
        tvCoinCount.setText(getString(R.string.add_n, CLAIM_SIZE));
        loadingAdView = findViewById(R.id.loading_ad_view);
        // The dispatchers get this screen and a kind number (12 for Claim, 13 for Double); the
        // action for each kind is chosen inside the dispatcher.
        findViewById(R.id.btn_claim).setOnClickListener(new ViewClickHandler2(this, 12));
        findViewById(R.id.btn_double).setOnClickListener(new ClickDispatcher2(this, 13));

        loadingAnimator.setDuration(AD_WAIT_MILLIS);
        // Runs on every frame, so the ad is shown about one frame after it loads; cancelling first
        // stops further updates and marks the run as cancelled, so the timeout fallback is
        // skipped.
        loadingAnimator.addUpdateListener(animation -> {
            if (AdLoadChecker.isLoaded(KEY)) {
                animation.cancel();
                RewardedAdLoader.show(KEY, true, 4);
            }
        });
        loadingAnimator.addListener(new AnimatorListenerAdapter() {
            // Reset on each start, so a cancel from an earlier run does not hide the timeout of a
            // later one.
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                cancelled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // On Android, cancel() calls onAnimationCancel and then onAnimationEnd, so this
                // flag is what separates the eight-second timeout from a cancel by the ad path or
                // stopWaiting.
                if (!cancelled) {
                    onAdEnded();
                }
            }
        });
    }

    /** Takes the plain reward once. */
    public final void claimReward() {
        // Goes through grant, so after any earlier grant this adds nothing.
        grant(CLAIM_SIZE);
    }

    /** The "Double" ad paid: the doubled reward is taken and the screen closes. */
    public final void onDoubleRewarded() {
        // Cancelling the animator first marks it cancelled, so its end callback cannot also run
        // onAdEnded and close a second time.
        stopWaiting();
        grant(BONUS_SIZE);
        close();
    }

    /** The ad closed unpaid or never came: the plain reward is taken and the screen closes. */
    public final void onAdEnded() {
        // When reached from the animator's own end, the animator has already stopped; the timer
        // and the loading view still need stopping.
        stopWaiting();
        claimReward();
        close();
    }

    public final void close() {
        // RESULT_OK on both paths, whether 10 or 20 diamonds were added.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The first caller wins: for example, onDoubleRewarded adds 20, and a later onAdEnded finds
     * rewardOpen false and adds nothing.
     */
    private void grant(int amount) {
        if (rewardOpen) {
            rewardOpen = false;
            diamondViewModel.addDiamonds(amount);
        }
    }

    private void stopWaiting() {
        if (loadingAdView != null) {
            loadingAdView.setVisibility(View.GONE);
        }
        loadingAnimator.cancel();
        // timer is set only by a "Double" click, so it is still null if that button was never
        // used.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Listeners are removed before the cancel, so cancelling here triggers neither the ad show
        // nor onAdEnded.
        loadingAnimator.removeAllUpdateListeners();
        loadingAnimator.removeAllListeners();
        loadingAnimator.cancel();
        if (timer != null) {
            timer.cancel();
        }
        AdLoadChecker.register(null, KEY);
        super.onDestroy();
    }
}
