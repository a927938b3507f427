// Stand-in for an SDK's deferred value, compiled into the app under this name: a holder whose value is
// computed once, on first request.
package com.ixvonix.lib;

import java.util.concurrent.Callable;

public final class DeferredTask {
    private DeferredTask() {
    }

    public static final class Holder {
        private final Callable<?> compute;
        private boolean done;
        private Object value;

        public Holder(Callable<?> compute) {
            this.compute = compute;
        }

        public static synchronized Object compute(Holder holder) {
            if (!holder.done) {
                try {
                    holder.value = holder.compute.call();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                holder.done = true;
            }
            return holder.value;
        }
    }
}
