// Stand-in for io.bidmachine.media3.common.util.Util of BidMachine's repackaged media3 (ExoPlayer) player: a plain local replacement with only the members the app calls.
package io.bidmachine.media3.common.util;

public final class Util {
    private Util() {
    }

    /** Runs the action of a task; the task and value types are the app's. */
    public static void b(Object task, Runnable action, Object value) {
        action.run();
    }

    /** Links a result to its source: nothing to link here (both types are the app's). */
    public static void e(Object result, Object source) {
    }
}
