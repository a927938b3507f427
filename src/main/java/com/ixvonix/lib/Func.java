/*
 * Callback type with a single method that hands one value of T to its receiver.
 */
package com.ixvonix.lib;

/** A callback that receives one result. */
public interface Func<T> {
    void call(T result);
}
