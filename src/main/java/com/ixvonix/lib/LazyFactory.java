/*
 * Defers one of two calls until get(): kind 0 builds an instance from a class and a dependency
 * binding, and any other kind passes a player state and a size to SimpleBasePlayer.u.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.Size;

public final class LazyFactory implements ValueProvider {
    public final int kind;
    public final Object first;
    public final Object second;

    public LazyFactory(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // first and second are cast on each call, so they must match the kind's expected
                // types or get() throws ClassCastException.
                return InstanceFactory.newInstance((Class) this.first, (DependencyGraph.Binding) this.second);
            default:
                return SimpleBasePlayer.u((SimpleBasePlayer.State) this.first, (Size) this.second);
        }
    }
}
