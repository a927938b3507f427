// Stand-in for com.smaato.sdk.core.ub.AdMarkup of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.ub;

public class AdMarkup {
    private final long expiresAt;

    public AdMarkup(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public long expiresAt() {
        return expiresAt;
    }
}
