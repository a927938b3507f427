/*
 * Acts as one event delivered to listeners through both ListenerRegistry and the media
 * ListenerSet. The kind chosen at construction decides the work: kinds 0 and 1 cast the listener
 * to PlaybackListener, and any other kind reports payload and flag through
 * DefaultAnalyticsCollector.j.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class EventInvoker implements ListenerRegistry.Event, ListenerSet.Event {
    public final int kind;
    public final Object payload;
    public final boolean flag;

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            case 0:
                ((PlaybackListener) listener).getClass();
                break;
            case 1:
                ((PlaybackListener) listener).getClass();
                break;
            default:
                // Here payload must be an AnalyticsListener.EventTime and the listener an
                // AnalyticsListener, or the cast fails.
                DefaultAnalyticsCollector.j((AnalyticsListener.EventTime) payload, flag, (AnalyticsListener) listener);
                break;
        }
    }

    public EventInvoker(int kind, Object payload, boolean flag) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
    }
}
