/*
 * Observes the account state as a string and switches the My Works page's account panels to match.
 * Only kind 3 reacts, and any state other than the three handled leaves the page unchanged. The
 * fragment's panel views are read at each change, so any of them may be null.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.norsalix.art.activity.fragment.MyWorksFragment;

/**
 * The My Works page's account state (kind 3): which device wrote the account's data last, or that
 * the account is logging out. Logging out shows the logging-out panel; data from another device
 * asks for the device check; no account shows the log-in panel.
 */
public final class AccountStateObserver implements Observer<String> {
    private final int kind;
    private final FragmentActivity activity;
    private final MyWorksFragment fragment;

    public AccountStateObserver(int kind, FragmentActivity activity, MyWorksFragment fragment) {
        this.kind = kind;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String state) {
        // A null value, which LiveData can carry, is ignored, just as every kind other than 3 is.
        if (kind != 3 || state == null) {
            return;
        }
        switch (state) {
            case "LOGGING_OUT":
                if (fragment.loggingOutAccountName != null) {
                    fragment.loggingOutAccountName.setText(AuthHelper.getAccountName(activity));
                }
                show(fragment.logInLoggingOutLayout);
                break;
            case "OTHER_DEVICE":
                MyWorksFragment.startDeviceCheck(fragment);
                break;
            case "NONE":
                // When the user is already logged in, NONE keeps the panels as they are.
                if (!SharedPrefsHelper.isLoggedIn()) {
                    show(fragment.notLogInLayout);
                }
                break;
            default:
                break;
        }
    }

    /** Shows one of the account panels and hides the others. */
    private void show(View panel) {
        View[] panels = {fragment.notLogInLayout, fragment.logInSyncingLayout, fragment.logInSyncedLayout,
                fragment.logInLoggingOutLayout};
        for (View view : panels) {
            if (view != null) {
                // INVISIBLE rather than GONE keeps each hidden panel's space in the layout. A null
                // panel is skipped, and passing null as the panel hides every non-null one.
                view.setVisibility(view == panel ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }
}
