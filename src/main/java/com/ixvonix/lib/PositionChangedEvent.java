/*
 * Captures one position change, with its event time, window index and old and new positions, so
 * that when a listener set dispatches it each AnalyticsListener receives the same values through
 * DefaultAnalyticsCollector.e.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class PositionChangedEvent implements ListenerSet.Event{
	public final AnalyticsListener.EventTime eventTime;
	public final Player.PositionInfo newPosition;
	public final Player.PositionInfo oldPosition;
	public final int windowIndex;

	public PositionChangedEvent(AnalyticsListener.EventTime eventTime, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
		this.eventTime = eventTime;
		this.windowIndex = i;
		this.oldPosition = positionInfo;
		this.newPosition = positionInfo2;
	}
	@Override
	public final void invoke(Object obj) {
		// The object passed in must be an AnalyticsListener; the window index goes before the two
		// positions here, unlike the constructor's order.
		DefaultAnalyticsCollector.e(this.eventTime, this.windowIndex, this.oldPosition, this.newPosition, (AnalyticsListener) obj);
	}
}
