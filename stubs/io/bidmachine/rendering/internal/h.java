// Stand-in for io.bidmachine.rendering.internal.h of the BidMachine SDK: a plain local replacement with only the members the app calls - an internal rendering task.
package io.bidmachine.rendering.internal;

public class h {
    private boolean done;

    /** Marks the task done. */
    public void b() {
        done = true;
    }
}
