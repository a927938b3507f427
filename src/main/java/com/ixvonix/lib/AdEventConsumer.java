/*
 * Adapts a Smaato interstitial `EventListener` to a `Consumer`. `eventType` picks the callback
 * that receives the accepted value: 0 goes to clicked, 1 to opened, and any other value to
 * impression.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;

public final class AdEventConsumer implements Consumer
{
    public final int eventType;
    public final EventListener listener;

    public AdEventConsumer(EventListener listener, int eventType)
    {
        this.eventType = eventType;
        this.listener = listener;
    }

    @Override
    public final void accept(Object t)
    {
        switch (this.eventType)
        {
            case 0:
                // Each branch casts the argument to `InterstitialAd`, so any other type fails with
                // a `ClassCastException`.
                this.listener.onAdClicked((InterstitialAd) t);
                break;
            case 1:
                this.listener.onAdOpened((InterstitialAd) t);
                break;
            default:
                this.listener.onAdImpression((InterstitialAd) t);
        }
    }
}
