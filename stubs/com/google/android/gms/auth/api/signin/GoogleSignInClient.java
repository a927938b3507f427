// Stand-in for Google Sign-In's GoogleSignInClient (com.google.android.gms.auth.api.signin):
// the sign-in intent names an action that no installed app handles, so no account comes back
// and the caller's result is cancelled.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(ACTION_SIGN_IN);
        intent.putExtra("serverClientId", options.getServerClientId());
        intent.putExtra("requestEmail", options.requestsEmail());
        return intent;
    }
}
