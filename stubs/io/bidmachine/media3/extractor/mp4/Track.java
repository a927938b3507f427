// Stand-in for io.bidmachine.media3.extractor.mp4.Track of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.extractor.mp4;

/**
 * Holds only a track id in this stub, unlike media3's Track, which also carries the type,
 * timescale, duration and format.
 */
public final class Track {
    public final int id;

    public Track(int id) {
        this.id = id;
    }
}
