/*
 * Lets code ask any ad in the unlock pool whether it has loaded.
 */
package com.ixvonix.lib;

/** An ad of the unlock pool that may have loaded. */
public interface LoadableAd {
    boolean isLoaded();
}
