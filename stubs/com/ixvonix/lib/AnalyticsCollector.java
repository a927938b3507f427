// Stand-in for ExoPlayer's DefaultAnalyticsCollector as its player-events callback reaches it
// (compiled into the app under this name; the event times are private in the served library): the
// latest event time of each event kind.
package com.ixvonix.lib;

import android.util.SparseArray;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class AnalyticsCollector {
    public final SparseArray<AnalyticsListener.EventTime> eventTimes = new SparseArray<>();
}
