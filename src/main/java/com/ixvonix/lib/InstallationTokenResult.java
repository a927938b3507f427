/*
 * Immutable token result holding a token string with its expiration and creation timestamps. The
 * getters return the stored values, and equality, hashing and the string form are all built from
 * these three fields.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

public final class InstallationTokenResult extends TokenResult {

    public final String token;

    public final long expirationTimestamp;

    public final long creationTimestamp;

    public InstallationTokenResult(String token, long expirationTimestamp, long creationTimestamp) {
        this.token = token;
        this.expirationTimestamp = expirationTimestamp;
        this.creationTimestamp = creationTimestamp;
    }

    @Override
    @NonNull
    public final String getToken() {
        return this.token;
    }

    @Override
    @NonNull
    public final long getCreationTimestamp() {
        return this.creationTimestamp;
    }

    @Override
    @NonNull
    public final long getExpirationTimestamp() {
        return this.expirationTimestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TokenResult)) {
            return false;
        }
        TokenResult lx = (TokenResult) obj;
        // Equal to any TokenResult, not only this class, whose getters return the same token and
        // timestamps; a null token here would throw.
        if (this.token.equals(lx.getToken()) && this.expirationTimestamp == lx.getExpirationTimestamp() && this.creationTimestamp == lx.getCreationTimestamp()) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        long j = this.expirationTimestamp;
        long j2 = this.creationTimestamp;
        // Each long is folded to an int by XORing its high and low halves and then mixed with the
        // prime 1000003; 2^32+5 folds to 5^1 = 4.
        return ((((this.token.hashCode() ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ ((int) ((j2 >>> 32) ^ j2));
    }

    @Override
    public final String toString() {
        return ArrayUtils.appendLong(ImageLoader.newBuilder("InstallationTokenResult{token=").append(this.token).append(", tokenExpirationTimestamp=").append(this.expirationTimestamp).append(", tokenCreationTimestamp="), this.creationTimestamp, "}");
    }

    /**
     * The fields are boxed, so a value never set stays null.
     */
    public static final class Builder extends TokenResult.Builder {
        public String token;
        public Long expirationTimestamp;
        public Long creationTimestamp;
    }
}
