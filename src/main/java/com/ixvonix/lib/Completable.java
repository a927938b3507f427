/*
 * Declares a package-private callback type whose single run method takes no arguments and returns
 * nothing.
 */
package com.ixvonix.lib;

interface Trigger<S> {
    void run();
}
