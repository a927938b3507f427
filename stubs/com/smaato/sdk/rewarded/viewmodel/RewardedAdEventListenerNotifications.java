// Stand-in for com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.rewarded.viewmodel;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedRequestError;

public class RewardedAdEventListenerNotifications {
    private EventListener listener;

    public RewardedAdEventListenerNotifications(EventListener listener) {
        this.listener = listener;
    }

    /** Hands the listener to the consumer when one is set. */
    public static void d(RewardedAdEventListenerNotifications notifications, Consumer consumer) {
        if (notifications.listener != null) {
            consumer.accept(notifications.listener);
        }
    }

    /** A failure while showing. */
    public static void f(EventListener listener, RewardedAdEventListenerNotifications notifications, Throwable error) {
        listener.onAdError(error);
    }

    /** The load failed. */
    public static void h(EventListener listener, RewardedRequestError error) {
        listener.onAdFailedToLoad(error);
    }
}
