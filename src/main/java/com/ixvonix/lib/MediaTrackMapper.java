/*
 * Guava Function that maps its input using the object held at construction. Kind 0 passes the
 * target as an analytics collector and the input as a clock to an ExoPlayer builder helper. Any
 * other kind lets the target extractor modify the input track. A target or input of the wrong type
 * for its kind fails at the cast.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.util.Clock;
import io.bidmachine.media3.exoplayer.ExoPlayer;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsCollector;
import io.bidmachine.media3.extractor.mp4.FragmentedMp4Extractor;
import io.bidmachine.media3.extractor.mp4.Track;

public final class MediaTrackMapper implements com.google.common.base.Function {
    public final Object target;

    public MediaTrackMapper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // Function
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                return ExoPlayer.Builder.n((AnalyticsCollector) this.target, (Clock) input);
            default:
                return ((FragmentedMp4Extractor) this.target).modifyTrack((Track) input);
        }
    }

    public final int kind;
}
