// Stand-in for Firebase Remote Config's FirebaseRemoteConfigServerException, compiled into the app under this
// name: the realtime backend answered with an error status.
package com.ixvonix.lib;

public final class RealtimeServerException extends Exception {
    public final int httpStatusCode;
    public final int code;

    public RealtimeServerException(int httpStatusCode, String message, int code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }
}
