// Stand-in for the media player's argument checks (compiled into the app under this name).
package com.ixvonix.lib;

public final class Checks {
    private Checks() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
