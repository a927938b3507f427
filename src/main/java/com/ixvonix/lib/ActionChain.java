/*
 * Holds only the Callback type that steps call to move the chain along.
 */
package com.ixvonix.lib;

/** Steps ({@link ChainedAction}) run one after the other, each handing on through its callback. */
public final class ActionChain {
    private ActionChain() {
    }

    /** Lets the chain run its next step. */
    public interface Callback {
        void proceed();
    }
}
