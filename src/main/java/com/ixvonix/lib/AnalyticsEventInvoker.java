/*
 * Wraps an event time and two indexes as an event that either listener set can dispatch, with
 * caseId choosing what invoke does to each listener.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker implements ListenerSet.Event, ListenerRegistry.Event {
    public final int caseId;
    public final Object eventTime;
    public final int mediaPeriodIndex;
    public final int windowIndex;

    /**
     * Argument order differs from field order: the first argument sets windowIndex, the second
     * mediaPeriodIndex, the third caseId and the fourth eventTime.
     */
    public AnalyticsEventInvoker(int i10, int i11, int i12, Object obj) {
        this.caseId = i12;
        this.eventTime = obj;
        this.windowIndex = i10;
        this.mediaPeriodIndex = i11;
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                ((PlaybackListener) obj).getClass();
                return;
            default:
                DefaultAnalyticsCollector.g0((AnalyticsListener.EventTime) this.eventTime, this.windowIndex, this.mediaPeriodIndex, (AnalyticsListener) obj);
                return;
        }
    }
}
