/*
 * Handles the load result of the card event's rewarded ad. When the ad loads, it is shown through
 * the fragment's ticker with a CardEventRewardGrantCallback, which grants the reward and closes
 * the fragment. When loading fails, the fragment's loading view is hidden and a toast tells the
 * user. The three fields are set once in the constructor and used by both paths.
 */
package com.norsalix.art.activity.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.ad.AdManager;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.AnalyticsTracker.AnalyticsEvent;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.ToastUtil;
import com.norsalix.art.model.CardEventInfo;

import org.jetbrains.annotations.Nullable;

public final class CardEventRewardCallback implements AdManager.AdListener {
    public CardEventRewardCallback(CardEventFragment fragment, FragmentActivity activity, CardEventInfo cardEventInfo) {
        this.fragment = fragment;
        this.activity = activity;
        this.cardEventInfo = cardEventInfo;
    }

    @Override
    public void onAdLoaded(@Nullable Object object) {
        fragment.ticker.show(activity, new CardEventRewardGrantCallback(cardEventInfo, fragment));
        AnalyticsEvent value = AnalyticsTracker.analytics;
        value.logSingleEvent("cardevent_prop");
    }

    @Override
    public void onAdLoadFailed(@Nullable String message) {
        View view = fragment.loadingView;
        if (view == null) {
            // If loadingView is read while it is still unset, this throws an
            // uninitialized-property error instead of a plain NullPointerException on the next
            // line.
            KotlinChecks.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
        view.setVisibility(View.GONE);
        int state = ToastUtil.toastState;
        ToastUtil.Companion.makeText(activity, R.string.toast_message_reward_fail, 0).show();
    }

    public final CardEventFragment fragment;
    public final FragmentActivity activity;
    public final CardEventInfo cardEventInfo;
}
