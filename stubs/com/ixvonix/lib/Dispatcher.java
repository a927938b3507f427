// Stand-in for an ad SDK's internal history dispatcher (its own name is lost to obfuscation): a
// task posts one history record with its callback to the dispatcher that owns it.
package com.ixvonix.lib;

public class Dispatcher {
    public void dispatch(History history, HistoryCallback callback) {
        if (callback != null) {
            callback.onDispatched(history);
        }
    }

    public static final class Task {
        public final Dispatcher owner;

        public Task(Dispatcher owner) {
            this.owner = owner;
        }
    }
}
