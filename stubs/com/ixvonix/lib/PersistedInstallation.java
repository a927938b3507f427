// Stand-in for Firebase Installations' persisted entry (compiled into the app under this name): the
// registration status (4 registered) and the auth token with its lifetime in seconds.
package com.ixvonix.lib;

public class PersistedInstallation {
    public int status;
    public String authToken;
    public long expiresIn;
    public long tokenCreatedAt;

    public int getStatus() {
        return status;
    }
}
