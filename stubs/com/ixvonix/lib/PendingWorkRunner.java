// Stand-in for an SDK's runner of pending work (compiled into the app under this name): its
// handler processes one work request while the runner's guard is held.
package com.ixvonix.lib;

public final class PendingWorkRunner {
    public final WorkHandler handler;

    public PendingWorkRunner(WorkHandler handler) {
        this.handler = handler;
    }

    public interface WorkHandler {
        Object process(WorkRequest request);
    }
}
