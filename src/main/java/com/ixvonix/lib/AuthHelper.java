/*
 * Reads sign-in state from FirebaseAuth's current user. handleSignInResult reports the outcome of
 * the sign-in screen through the listener, and getAccountName picks a name to show. Both go
 * through currentUser, so a FirebaseAuth that cannot be reached reads as signed out.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * The account side of the My Works page: reads the result of the sign-in screen (the sign-in
 * service leaves the signed-in account with FirebaseAuth) and names the signed-in account.
 */
public final class AuthHelper {
    private AuthHelper() {
    }

    /** How the sign-in screen ended. */
    public interface SignInListener {
        void onSuccess();

        void onFailure();
    }

    /** A result with data and a signed-in account is a success; anything else a failure. */
    public static void handleSignInResult(Activity activity, Intent data, SignInListener listener) {
        // A null result Intent fails even when an account is signed in, and a result with no
        // signed-in account fails too.
        if (data != null && currentUser() != null) {
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }

    /** The signed-in account's display name, else its e-mail, else "". */
    public static String getAccountName(Activity activity) {
        FirebaseUser user = currentUser();
        if (user == null) {
            return "";
        }
        String name = user.getDisplayName();
        // An empty display name counts as missing and falls through to the e-mail.
        if (name != null && !name.isEmpty()) {
            return name;
        }
        String email = user.getEmail();
        return email != null ? email : "";
    }

    private static FirebaseUser currentUser() {
        try {
            return FirebaseAuth.getInstance().getCurrentUser();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
