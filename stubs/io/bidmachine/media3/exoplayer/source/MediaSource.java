// Stand-in for io.bidmachine.media3.exoplayer.source.MediaSource of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.exoplayer.source;

public interface MediaSource {
    interface Factory {
    }

    final class MediaPeriodId {
        public final Object periodUid;

        public MediaPeriodId(Object periodUid) {
            this.periodUid = periodUid;
        }
    }
}
