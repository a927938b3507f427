// Stand-in for Firebase Remote Config's FirebaseRemoteConfigFetchThrottledException (compiled into
// the app under this name): a fetch refused because fetches came too often.
package com.ixvonix.lib;

public class FetchThrottledException extends Exception {
    public FetchThrottledException(String message) {
        super(message);
    }
}
