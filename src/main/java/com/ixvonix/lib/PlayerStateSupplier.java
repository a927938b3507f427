/*
 * Each get call recomputes its value from the state captured at construction, with no caching;
 * variant 0 goes to y and every other variant to O.
 */
package com.ixvonix.lib;

import com.google.common.base.Supplier;
import io.bidmachine.media3.common.SimpleBasePlayer;

// Supplies a value derived from a player state; variant selects which one.
public final class PlayerStateSupplier implements Supplier {
    public final int variant;
    public final SimpleBasePlayer.State state;

    public PlayerStateSupplier(SimpleBasePlayer.State state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object get() {
        switch (variant) {
            case 0:
                return SimpleBasePlayer.y(state);
            default:
                return SimpleBasePlayer.O(state);
        }
    }
}
