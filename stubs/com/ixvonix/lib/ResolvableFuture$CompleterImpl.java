// Stand-in for the completer of a resolvable future (compiled into the app under this name): it
// completes the served androidx ResolvableFuture it belongs to.
package com.ixvonix.lib;

public final class ResolvableFuture$CompleterImpl implements ResolvableFuture.Completer {
    public final androidx.concurrent.futures.ResolvableFuture<Object> this$0;

    public ResolvableFuture$CompleterImpl(androidx.concurrent.futures.ResolvableFuture<Object> future) {
        this.this$0 = future;
    }
}
