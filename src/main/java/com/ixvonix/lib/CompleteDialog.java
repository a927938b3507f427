/*
 * Shows a dialog fragment whose whole view is one OK button. Its click goes through ClickListener
 * with kind 23.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.norsalix.art.activity.fragment.BaseDialogFragment;

/** A completion notice whose button tells the listener (ClickListener kind 23). */
public class CompleteDialog extends BaseDialogFragment {
    /**
     * Assigned by the caller; nothing in this class sets it.
     */
    public CompleteCallbacks.Listener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The button is built in code, not inflated, and is returned as the fragment's root view.
        Button done = new Button(inflater.getContext());
        done.setText(android.R.string.ok);
        done.setOnClickListener(new ClickListener(this, 23));
        return done;
    }
}
