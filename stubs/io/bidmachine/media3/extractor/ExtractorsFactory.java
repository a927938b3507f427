// Stand-in for io.bidmachine.media3.extractor.ExtractorsFactory of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.extractor;

public interface ExtractorsFactory {
    Extractor[] createExtractors();

    /** The empty factory's extractors. */
    static Extractor[] a() {
        return new Extractor[0];
    }
}
