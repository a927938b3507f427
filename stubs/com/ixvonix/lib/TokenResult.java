// Stand-in for Firebase Installations' auth token result (InstallationTokenResult, compiled into the
// app under this name): the token with its expiration and creation times.
package com.ixvonix.lib;

public abstract class TokenResult {
    public abstract String getToken();

    public abstract long getExpirationTimestamp();

    public abstract long getCreationTimestamp();

    public abstract static class Builder {
    }
}
