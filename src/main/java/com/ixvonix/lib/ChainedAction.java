/*
 * A single-method step type; run receives the ActionChain.Callback the step reports to.
 */
package com.ixvonix.lib;

/** One step of an {@link ActionChain}: it does its work, then lets the chain go on. */
public interface ChainedAction {
    void run(ActionChain.Callback callback);
}
