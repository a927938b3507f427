// Stand-in for io.bidmachine.media3.common.DeviceInfo of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.common;

/**
 * Empty here, while media3's DeviceInfo carries the playback type and the minimum and maximum
 * volume.
 */
public final class DeviceInfo {
}
