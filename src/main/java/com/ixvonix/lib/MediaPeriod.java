/*
 * Extends SequenceableLoader with preparation, track selection, seeking and buffer discarding.
 * prepare receives a Callback, which adds onPrepared on top of the loader callback and takes the
 * period that finished preparing.
 */
package com.ixvonix.lib;

import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.SequenceableLoader;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import java.io.IOException;

public interface MediaPeriod extends SequenceableLoader {

    interface Callback extends SequenceableLoader.Callback<MediaPeriod> {
        void onPrepared(MediaPeriod mediaPeriod);
    }

    /**
     * All positions in this interface are in microseconds, as the Us suffix on each position
     * parameter and method marks.
     */
    long getAdjustedSeekPositionUs(long positionUs, SeekParameters selector);

    @Override
    boolean continueLoading(long positionUs);

    long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs);

    void discardBuffer(long positionUs, boolean toKeyframe);

    void prepare(MediaPeriod.Callback callback, long positionUs);

    @Override
    long getBufferedPositionUs();

    @Override
    long getNextLoadPositionUs();

    TrackGroupArray getTrackGroups();

    @Override
    boolean isLoading();

    /**
     * Declared to throw IOException, so implementations can pass a preparation failure on to the
     * caller.
     */
    void maybeThrowPrepareError() throws IOException;

    long readDiscontinuity();

    @Override
    void reevaluateBuffer(long positionUs);

    long seekToUs(long positionUs);
}
