// Stand-in for a BidMachine SDK internal value (compiled into the app under this name): the text
// of a path, trimmed.
package com.ixvonix.lib;

public final class TextValueFactory {
    private TextValueFactory() {
    }

    public static Object create(String path) {
        return path == null ? "" : path.trim();
    }
}
