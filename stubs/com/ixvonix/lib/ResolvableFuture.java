// Stand-in for the completer of a resolvable future (compiled into the app under this name).
package com.ixvonix.lib;

public final class ResolvableFuture {
    private ResolvableFuture() {
    }

    public interface Completer {
    }
}
