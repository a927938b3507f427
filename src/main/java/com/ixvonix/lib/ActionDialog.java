/*
 * Only a namespace for the Listener type; it is never built and holds no state.
 */
package com.ixvonix.lib;

/** The action dialog of a picture: it forwards the action the user chose to its listener. */
public final class ActionDialog {
    private ActionDialog() {
    }

    /** Told that the user chose the dialog's action. */
    public abstract static class Listener {
        public abstract void onAction();
    }
}
