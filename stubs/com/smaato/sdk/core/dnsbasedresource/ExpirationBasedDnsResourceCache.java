// Stand-in for com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.dnsbasedresource;

public class ExpirationBasedDnsResourceCache {
    private final java.util.Map<String, Object> entries = new java.util.HashMap<>();

    /** Drops the cached entries. */
    public static void b(ExpirationBasedDnsResourceCache cache) {
        cache.entries.clear();
    }
}
