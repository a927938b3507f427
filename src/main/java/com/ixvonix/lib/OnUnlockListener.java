/*
 * Carries no data; the implementer decides what accepting the guide opens.
 */
package com.ixvonix.lib;

/** Told when the user takes the offer of an unlocked-event guide ("go"). */
public interface OnUnlockListener {
    void onUnlock();
}
