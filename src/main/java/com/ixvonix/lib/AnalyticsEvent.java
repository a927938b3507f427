package com.ixvonix.lib;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

/**
 * Sends one analytics callback with its stored time and exception; eventType 0 picks one handler
 * and every other value picks the second.
 */
public final class AnalyticsEvent implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final Exception exception;

    public AnalyticsEvent(AnalyticsListener.EventTime eventTime, Exception exception, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.exception = exception;
    }

    @Override
    public final void invoke(Object listener) {
        switch (eventType) {
            case 0:
                DefaultAnalyticsCollector.E(eventTime, exception, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.Q(eventTime, exception, (AnalyticsListener) listener);
                return;
        }
    }
}
