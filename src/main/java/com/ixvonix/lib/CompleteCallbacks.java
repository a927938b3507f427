/*
 * Holds the listener type through which the completion dialog reports the user's confirmation.
 */
package com.ixvonix.lib;

/** The callbacks of {@link CompleteDialog}. */
public final class CompleteCallbacks {
    private CompleteCallbacks() {
    }

    /** Told when the user confirms the completion. */
    public interface Listener {
        void onComplete();
    }
}
