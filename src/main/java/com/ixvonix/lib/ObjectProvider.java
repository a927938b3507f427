/*
 * Has a single method with no arguments, and callers cast the returned Object.
 */
package com.ixvonix.lib;

/** Hands out an object each time it is asked. */
public interface ObjectProvider {
    Object get();
}
