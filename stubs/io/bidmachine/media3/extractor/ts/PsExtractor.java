// Stand-in for io.bidmachine.media3.extractor.ts.PsExtractor of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.extractor.ts;

import io.bidmachine.media3.extractor.Extractor;

public final class PsExtractor implements Extractor {
    /** A fresh extractor list holding one PsExtractor. */
    public static Extractor[] a() {
        return new Extractor[]{new PsExtractor()};
    }
}
