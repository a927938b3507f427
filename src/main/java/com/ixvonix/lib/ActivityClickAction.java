/*
 * A click listener whose action depends on kind. Kind 0 opens the logout dialog built with the
 * argument "my_works", and any other kind does nothing.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.LogoutDialogFragment;

/**
 * A click that acts on its activity, by kind: 0 the account picture of the My Works page, which
 * offers to log out.
 */
public final class ActivityClickAction implements View.OnClickListener {
    private final FragmentActivity activity;
    private final int kind;

    public ActivityClickAction(FragmentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Skipped when the activity is finishing or destroyed, so no dialog is added to a dying
        // fragment manager.
        if (kind == 0 && ActivityChecks.isAlive(activity)) {
            LogoutDialogFragment.newInstance("my_works")
                    .show(activity.getSupportFragmentManager(), LogoutDialogFragment.TAG);
        }
    }
}
