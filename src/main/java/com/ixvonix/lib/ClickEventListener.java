/*
 * Handles a click by kind; only kind 5 starts Google sign-in, and the fragment's isLoggingIn flag
 * guards it.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.norsalix.art.activity.fragment.MyWorksFragment;

/**
 * The log-in button of the My Works page (kind 5): opens the sign-in screen, whose result comes
 * back to the page's onActivityResult as request 9002. A second tap while signing in does nothing.
 */
public final class ClickEventListener implements View.OnClickListener {
    private final int kind;
    private final MyWorksFragment fragment;
    private final FragmentActivity activity;

    public ClickEventListener(int kind, MyWorksFragment fragment, FragmentActivity activity) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Nothing here clears isLoggingIn, so taps stay ignored until code elsewhere sets it back
        // to false.
        if (kind != 5 || fragment.isLoggingIn) {
            return;
        }
        // The flag is set before the sign-in screen launches, so a tap that arrives before the
        // screen opens is ignored.
        fragment.isLoggingIn = true;
        // These are the default sign-in options with nothing added, so the client asks only for
        // the user ID and basic profile.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build();
        fragment.startActivityForResult(GoogleSignIn.getClient(activity, options).getSignInIntent(), 9002);
    }
}
