/*
 * Four constants that carry no data; in ordinal order they are Loading, Loaded, Shown and Failed.
 */
package com.ixvonix.lib;

/** The states an ad slot reports to {@link AdEventHub}. */
public enum AdState {
    Loading,
    Loaded,
    Shown,
    Failed
}
