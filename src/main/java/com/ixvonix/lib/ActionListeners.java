/*
 * A namespace with no instances; its private constructor keeps it from being built.
 */
package com.ixvonix.lib;

/** Listener types of the action views ({@link ActionHolder}). */
public final class ActionListeners {
    private ActionListeners() {
    }

    /** Told when the action view is tapped. */
    public interface OnActionListener {
        void onAction();
    }
}
