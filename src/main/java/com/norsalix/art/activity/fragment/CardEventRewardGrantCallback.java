/*
 * Receives the events of the card event's rewarded ad after it is shown. The reward adds the
 * event's ad-free prop count to the event's items. The close notifies the fragment's listener,
 * dismisses the fragment and hides its loading view, whether or not a reward came first.
 */
package com.norsalix.art.activity.fragment;

import android.view.View;

import com.norsalix.art.ad.AdManager;
import com.ixvonix.lib.KotlinChecks;
import com.norsalix.art.model.CardEventInfo;

import org.jetbrains.annotations.Nullable;

public final class CardEventRewardGrantCallback implements AdManager.AdListener {
    public CardEventRewardGrantCallback(CardEventInfo cardEventInfo, CardEventFragment fragment) {
        this.cardEventInfo = cardEventInfo;
        this.fragment = fragment;
    }

    @Override
    public void onAdClosed() {
        CardEventFragment.GuideDialogListener listener = fragment.listener;
        if (listener != null) {
            listener.onAdFinished();
        }
        // dismissAllowingStateLoss is used because the close can arrive after the host has saved
        // its state, and dismiss would throw at that point.
        fragment.dismissAllowingStateLoss();
        View view = fragment.loadingView;
        if (view == null) {
            KotlinChecks.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
        view.setVisibility(View.GONE);
    }

    @Override
    public void onRewarded(int code, @Nullable String msg) {
        cardEventInfo.addItem(cardEventInfo.getAdFreePropsNum());
    }

    public final CardEventInfo cardEventInfo;
    public final CardEventFragment fragment;
}
