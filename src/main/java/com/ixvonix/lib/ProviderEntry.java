package com.ixvonix.lib;

/** An entry that a {@link ProviderLookup} finds by key. */
public class ProviderEntry {
}
