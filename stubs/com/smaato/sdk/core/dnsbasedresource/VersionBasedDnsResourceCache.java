// Stand-in for com.smaato.sdk.core.dnsbasedresource.VersionBasedDnsResourceCache of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.dnsbasedresource;

public class VersionBasedDnsResourceCache {
    private final java.util.Map<String, Object> entries = new java.util.HashMap<>();

    /** Drops the cached entries. */
    public static void b(VersionBasedDnsResourceCache cache) {
        cache.entries.clear();
    }

    /** Drops the cached entries. */
    public static void c(VersionBasedDnsResourceCache cache) {
        cache.entries.clear();
    }
}
