// Stand-in for ExoPlayer's ListenerSet, compiled into the app under this name: the events its listeners are
// told, one by one or once per iteration with the flags of the iteration.
package com.ixvonix.lib;

public final class CallbackList {
    private CallbackList() {
    }

    public interface Event {
        void invoke(Object listener);
    }

    public interface IterationEvent {
        void onEvents2(Object listener, FlagBits events);
    }
}
