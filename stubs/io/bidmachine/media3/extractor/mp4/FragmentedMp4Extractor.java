// Stand-in for io.bidmachine.media3.extractor.mp4.FragmentedMp4Extractor of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.extractor.mp4;

import io.bidmachine.media3.extractor.Extractor;

public class FragmentedMp4Extractor implements Extractor {
    /** A fresh extractor list holding one FragmentedMp4Extractor. */
    public static Extractor[] a() {
        return new Extractor[]{new FragmentedMp4Extractor()};
    }

    /** Tracks are used as they are. */
    public Track modifyTrack(Track track) {
        return track;
    }
}
