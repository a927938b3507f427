// Stand-in for ExoPlayer's FlagSet, compiled into the app under this name: the set of event flags one
// iteration of the player's listeners reports.
package com.ixvonix.lib;

public final class FlagBits {
    private final int[] flags;

    public FlagBits(int... flags) {
        this.flags = flags.clone();
    }

    public boolean contains(int flag) {
        for (int each : flags) {
            if (each == flag) return true;
        }
        return false;
    }

    /**
     * Duplicates count twice here, unlike ExoPlayer's FlagSet.
     */
    public int size() {
        return flags.length;
    }
}
