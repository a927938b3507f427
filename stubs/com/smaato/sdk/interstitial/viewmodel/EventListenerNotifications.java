// Stand-in for com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.interstitial.viewmodel;

import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.InterstitialRequestError;

public class EventListenerNotifications {
    private final InterstitialAd ad;
    private EventListener listener;

    public EventListenerNotifications(InterstitialAd ad, EventListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    /** A failure while showing ends as an internal error. */
    public static void e(EventListener listener, EventListenerNotifications notifications, Throwable error) {
        listener.onAdError(notifications.ad, InterstitialError.INTERNAL_ERROR);
    }

    /** The ad was closed. */
    public static void g(EventListenerNotifications notifications, EventListener listener) {
        listener.onAdClosed(notifications.ad);
    }

    /** An error while showing. */
    public static void k(EventListenerNotifications notifications, InterstitialError error, String adSpaceId, String sessionId, EventListener listener) {
        listener.onAdError(notifications.ad, error);
    }

    /** The load failed. */
    public static void l(EventListenerNotifications notifications, InterstitialRequestError error) {
        if (notifications.listener != null) {
            notifications.listener.onAdFailedToLoad(error);
        }
    }

    /** The ad expired. */
    public static void m(EventListenerNotifications notifications, EventListener listener) {
        listener.onAdTTLExpired(notifications.ad);
    }
}
