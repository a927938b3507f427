// Stand-in for io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.exoplayer.drm;

public final class OfflineLicenseHelper {
    private DrmSession session;

    /** Keeps the session; the condition type is the app's. */
    public static void a(Object condition, DrmSession session, OfflineLicenseHelper helper) {
        helper.session = session;
    }

    /** Keeps the session; the task type is the app's. */
    public static void c(Object task, DrmSession session, OfflineLicenseHelper helper) {
        helper.session = session;
    }

    /** No license server here: nothing to fetch (the result type is the app's). */
    public static void d(OfflineLicenseHelper helper, Object result) {
    }
}
