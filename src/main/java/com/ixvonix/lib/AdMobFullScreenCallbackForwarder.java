/*
 * Forwards two full-screen content callbacks to the mediation interstitial listener: dismissal
 * becomes onAdClosed and showing becomes onAdOpened. Each call passes the adapter stored at
 * construction. Other callbacks keep FullScreenContentCallback's own behaviour.
 */
package com.ixvonix.lib;

import androidx.annotation.VisibleForTesting;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

@VisibleForTesting
public final class AdMobFullScreenCallbackForwarder extends FullScreenContentCallback {

    @VisibleForTesting
    public final AbstractAdViewAdapter adapter;

    @VisibleForTesting
    public final MediationInterstitialListener listener;

    /**
     * Both references are stored as given without null checks, so a null listener fails only when
     * a callback arrives.
     */
    public AdMobFullScreenCallbackForwarder(AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.listener.onAdClosed(this.adapter);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.listener.onAdOpened(this.adapter);
    }

}
