/*
 * Looks up a ProviderEntry by string key.
 */
package com.ixvonix.lib;

public interface ProviderLookup {
    ProviderEntry findProvider(String key);
}
