/*
 * Routes a view click to one of two actions chosen by kind. Kind 0 spins a prize wheel on a
 * discount dialog fragment and hands a prize-claim job to a builder, and any other kind passes a
 * banner's link to an adapter listener and tracks the click. All inputs are fixed at construction,
 * so each instance serves one view and item.
 */
package com.ixvonix.lib;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.norsalix.art.activity.fragment.ChristmasDiscountDialogFragment;

public final class ClickHandler2 implements View.OnClickListener {
    /**
     * 0 selects the prize wheel; every other value selects the banner path.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Index into the prize list for kind 0, or the banner position for the other kind.
     */
    public final int position;

    public ClickHandler2(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        int i2 = this.position;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                BooleanHolder booleanHolder = (BooleanHolder) obj2;
                ChristmasDiscountDialogFragment christmasDiscountDialogFragment = (ChristmasDiscountDialogFragment) obj;
                int i3 = i2;
                // A first click always proceeds. Later clicks proceed only once the fragment
                // reports hasLoaded, because every accepted click sets the holder to true.
                if (!booleanHolder.value || christmasDiscountDialogFragment.hasLoaded) {
                    FragmentActivity activity = christmasDiscountDialogFragment.getActivity();
                    // Without an activity there is no spin and no claim job, but the event is
                    // still reported and the holder still set.
                    if (activity != null) {
                        // spin the wheel a few full turns before stopping on the prize
                        int multiplier = (((Prize) ChristmasDiscountDialogFragment.ChristmasDiscountUtil.getPrizes().get(i3)).multiplier * 45) + 1080;
                        DialogChristmasDiscountBinding binding = christmasDiscountDialogFragment.binding;
                        // The end angle is the prize's multiplier times 45, plus 1080 degrees: a
                        // multiplier of 3 gives 135 + 1080 = 1215, three full turns plus 135.
                        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(binding.turntableIv, "rotation", new float[]{0.0f, (float) multiplier});
                        ofFloat.setDuration(3000);
                        ofFloat.addListener(new DismissOnAnimationEnd(christmasDiscountDialogFragment, i3));
                        ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
                        ofFloat.start();
                        BuildersKt.v(ViewModelKt.getViewModelScope(christmasDiscountDialogFragment.getViewModel()), MainDispatcher.dispatcher, 0, new ClaimPrizeJob(christmasDiscountDialogFragment, activity, i3, null), 2);
                    }
                    AnalyticsTracker.AnalyticsEvent event = AnalyticsTracker.reporter;
                    AnalyticsTracker.AnalyticsEvent.reportEventNoBundle(event, "Finish_Lukcydraw_onClick");
                    booleanHolder.value = true;
                    return;
                }
                return;
            default:
                BannerAdapter bannerAdapter = (BannerAdapter) obj2;
                BannerItem bannerItem = (BannerItem) obj;
                int i4 = i2;
                BannerAdapter.BannerCallback2 bannerCallback2 = bannerAdapter.getListener();
                // The listener is optional; with none set, the click is still tracked below.
                if (bannerCallback2 != null) {
                    bannerCallback2.onBannerClick(bannerItem.bannerInfo.link);
                }
                BannerAdapter.trackBannerClick(bannerAdapter.getBannerId(i4));
                return;
        }
    }
}
