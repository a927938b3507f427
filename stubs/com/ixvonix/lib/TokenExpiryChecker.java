// Stand-in for Firebase Installations' token expiry check (compiled into the app under this name): a
// token counts as expired an hour before its lifetime ends.
package com.ixvonix.lib;

public class TokenExpiryChecker {
    private static final long BUFFER_SECONDS = 3600L;

    public boolean isExpired(PersistedInstallation entry) {
        if (entry.authToken == null || entry.authToken.isEmpty()) {
            return true;
        }
        long nowSeconds = System.currentTimeMillis() / 1000L;
        return entry.tokenCreatedAt + entry.expiresIn < nowSeconds + BUFFER_SECONDS;
    }
}
