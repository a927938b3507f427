// Stand-in for io.bidmachine.media3.extractor.mkv.MatroskaExtractor of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.extractor.mkv;

import io.bidmachine.media3.extractor.Extractor;

public final class MatroskaExtractor implements Extractor {
    /** A fresh extractor list holding one MatroskaExtractor. */
    public static Extractor[] a() {
        return new Extractor[]{new MatroskaExtractor()};
    }
}
