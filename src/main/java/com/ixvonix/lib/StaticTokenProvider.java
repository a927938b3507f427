/*
 * Holds one token fixed at construction and returns it unchanged from every getToken call.
 */
package com.ixvonix.lib;

public final class StaticTokenProvider implements TokenProvider {
    public final String token;

    public StaticTokenProvider(String token) {
        this.token = token;
    }

    @Override // com.ixvonix.lib.TokenProvider
    public final String getToken() {
        return this.token;
    }
}
