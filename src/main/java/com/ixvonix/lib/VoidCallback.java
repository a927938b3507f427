/*
 * Declares a single callback with no arguments and no result, run through onDone.
 */
package com.ixvonix.lib;

public interface VoidCallback {
    void onDone();
}
