/*
 * Contract for something that has a size and can be reset.
 */
package com.ixvonix.lib;

public interface Sectioned {
    void reset();

    int size();
}
