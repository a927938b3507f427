// Stand-in for BidMachine media3's player event codes (compiled into the app under this name).
package com.ixvonix.lib;

public final class MediaConstants {
    /** The event of new track selection parameters. */
    public static final int trackEvent = 19;

    private MediaConstants() {
    }
}
