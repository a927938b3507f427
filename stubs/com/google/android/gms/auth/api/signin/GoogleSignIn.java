// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin.GoogleSignIn): there is no
// Google account on this host; clients are made for the options given.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }
}
