// Stand-in for io.bidmachine.media3.exoplayer.source.MediaParserExtractorAdapter of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.exoplayer.source;

import io.bidmachine.media3.exoplayer.analytics.PlayerId;

public final class MediaParserExtractorAdapter implements ProgressiveMediaExtractor {
    private final PlayerId playerId;

    public MediaParserExtractorAdapter(PlayerId playerId) {
        this.playerId = playerId;
    }
}
