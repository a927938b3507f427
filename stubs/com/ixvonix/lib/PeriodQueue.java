// Stand-in for media3's MediaPeriodQueue as bundled in the BidMachine SDK: the queue-update
// notice collects the media period ids of the queue.
package com.ixvonix.lib;

import com.google.common.collect.ImmutableList;

import io.bidmachine.media3.exoplayer.source.MediaSource;

public final class PeriodQueue {
    public ImmutableList<MediaSource.MediaPeriodId> periods = ImmutableList.of();
    public MediaSource.MediaPeriodId readingPeriod;

    public static void appendPeriod(PeriodQueue queue, ImmutableList.Builder builder, MediaSource.MediaPeriodId readingPeriod) {
        queue.periods = builder.build();
        queue.readingPeriod = readingPeriod;
    }
}
