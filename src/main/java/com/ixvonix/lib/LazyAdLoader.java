/*
 * Stores a target object and a long value so they can be passed later through either of two
 * callback interfaces, each of which casts the target and forwards it, together with the value, to
 * a static method.
 */
package com.ixvonix.lib;

import io.bidmachine.utils.lazy.LazyValue;

public final class LazyAdLoader implements com.applovin.impl.gc.a, LazyValue {
    public final Object target;
    public final long value;

    public LazyAdLoader(Object obj, long j) {
        this.target = obj;
        this.value = j;
    }

    @Override
    public final void a(Object obj) {
        // The two methods cast the target to different types, so any one instance can only serve
        // one of them.
        com.applovin.impl.r0.I((com.applovin.impl.s0.a) this.target, this.value, (com.applovin.impl.s0) obj);
    }

    @Override
    public final Object get() {
        return io.bidmachine.ads.networks.gam_dynamic.a.g((io.bidmachine.ads.networks.gam_dynamic.a) this.target, this.value);
    }
}
