// Stand-in for io.bidmachine.media3.common.util.Clock of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.common.util;

/**
 * Declares no methods, unlike media3's Clock, which offers elapsedRealtime and currentTimeMillis.
 */
public interface Clock {
}
