/*
 * Defers one of four lookups on a held source until get() is called. The integer fixed at
 * construction picks which static call runs, and any value other than 0, 1 or 2 falls through to
 * the resolver.
 */
package com.ixvonix.lib;

import io.bidmachine.AdRequest;
import io.bidmachine.utils.lazy.LazyValue;

public final class AdLazyValue implements LazyValue {
    public final int kind;
    public final io.bidmachine.a source;

    public AdLazyValue(io.bidmachine.a aVar, int i) {
        this.kind = i;
        this.source = aVar;
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public final Object get() {
        switch (this.kind) {
            case 0:
                return AdRequest.f(this.source);
            case 1:
                return io.bidmachine.a.d.b(this.source);
            case 2:
                return io.bidmachine.a.d.e(this.source);
            default:
                return AdValueResolver.resolve(this.source);
        }
    }
}
