/*
 * Defines only the callback that reports the offline window's confirm or dismiss choice.
 */
package com.ixvonix.lib;

/** The window that tells the user a page needs the network. */
public final class OfflineDialog {
    /** Told that the window was confirmed or dismissed. */
    public interface Listener {
        void onConfirm();

        void onDismiss();
    }
}
