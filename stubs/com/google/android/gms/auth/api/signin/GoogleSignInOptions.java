// Stand-in for Google Sign-In's GoogleSignInOptions (com.google.android.gms.auth.api.signin):
// the options the app asks for, kept as given.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    /**
     * Holds no scopes here, unlike the SDK's default, which asks for the user's id and basic
     * profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false);

    private final String serverClientId;
    private final boolean requestsEmail;

    GoogleSignInOptions(String serverClientId, boolean requestsEmail) {
        this.serverClientId = serverClientId;
        this.requestsEmail = requestsEmail;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    public boolean requestsEmail() {
        return requestsEmail;
    }

    public static final class Builder {
        private String serverClientId;
        private boolean requestsEmail;

        public Builder(GoogleSignInOptions options) {
            this.serverClientId = options.serverClientId;
            this.requestsEmail = options.requestsEmail;
        }

        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            this.requestsEmail = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, requestsEmail);
        }
    }
}
