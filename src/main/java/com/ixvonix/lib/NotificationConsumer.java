/*
 * Adapts an EventListenerNotifications instance to the Consumer interface. Each accepted value is
 * cast to EventListener and passed with the instance to one of two static methods: kind 0 selects
 * g, and every other kind selects m.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;

public final class NotificationConsumer implements Consumer {
    public final int kind;
    public final EventListenerNotifications notifications;

    public NotificationConsumer(EventListenerNotifications eventListenerNotifications, int i) {
        this.kind = i;
        this.notifications = eventListenerNotifications;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // A value that is not an EventListener fails the cast with ClassCastException.
                EventListenerNotifications.g(this.notifications, (EventListener) obj);
                return;
            default:
                EventListenerNotifications.m(this.notifications, (EventListener) obj);
                return;
        }
    }
}
