/*
 * Stores a target, a flag and a mode for two callback interfaces: a forwards them with its
 * argument to a static applovin helper, while invoke only checks its argument's type.
 */
package com.ixvonix.lib;

public final class CallbackWrapper implements ListenerRegistry.Event, com.applovin.impl.gc.a {

    public final Object target;

    public final int mode;

    public final boolean flag;

    public CallbackWrapper(com.applovin.impl.s0.a target, boolean flag, int mode) {
        this.target = target;
        this.flag = flag;
        this.mode = mode;
    }
    public CallbackWrapper(int mode, PlaybackListener.EventInfo target, boolean flag) {
        this.target = target;
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public final void a(Object param) {
        // Casts target back to s0.a, so only instances built with the first constructor can take
        // this call.
        com.applovin.impl.r0.y((com.applovin.impl.s0.a) target, flag, mode, (com.applovin.impl.s0) param);
    }

    @Override
    public final void invoke(Object param) {
        // Only the listener's type is checked; nothing is dispatched to it.
        ((PlaybackListener) param).getClass();
    }
}
