// Stand-in for io.bidmachine.media3.exoplayer.source.LoadEventInfo of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.exoplayer.source;

public final class LoadEventInfo {
}
