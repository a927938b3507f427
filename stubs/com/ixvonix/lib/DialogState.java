// Stand-in for the Moloco SDK's state of an ad renderer's screen (compiled into the app under this
// name), with the actions the screen publishes.
package com.ixvonix.lib;

public interface DialogState {
    /** One action of the screen, published on a StateFlow. */
    interface Action {
    }
}
