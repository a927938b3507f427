// Stand-in for io.bidmachine.media3.extractor.ts.Ac4Extractor of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.extractor.ts;

import io.bidmachine.media3.extractor.Extractor;

public final class Ac4Extractor implements Extractor {
    /** A fresh extractor list holding one Ac4Extractor. */
    public static Extractor[] a() {
        return new Extractor[]{new Ac4Extractor()};
    }
}
