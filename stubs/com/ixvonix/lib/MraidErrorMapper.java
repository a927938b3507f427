// Stand-in for the Moloco SDK's MRAID error mapping (compiled into the app under this name): an
// MRAID error becomes the error reported for an inline ad (primary) or a fullscreen ad (secondary).
package com.ixvonix.lib;

public final class MraidErrorMapper {
    private MraidErrorMapper() {
    }

    public static Object toPrimaryError(Object error) {
        return "MRAID_INLINE_ERROR: " + error;
    }

    public static Object toSecondaryError(Object error) {
        return "MRAID_FULLSCREEN_ERROR: " + error;
    }
}
