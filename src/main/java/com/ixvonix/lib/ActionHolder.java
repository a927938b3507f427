/*
 * Wraps a view and installs its click handler at construction, replacing any click listener set
 * before. listener stays null until it is assigned.
 */
package com.ixvonix.lib;

import android.view.View;

/** A view whose tap runs the listener's action (ClickDispatcher6 kind 18). */
public final class ActionHolder {
    public static final int DEFAULT_VALUE = 0;

    public final View view;
    public ActionListeners.OnActionListener listener;

    public ActionHolder(View view) {
        this.view = view;
        view.setOnClickListener(new ClickDispatcher6(this, 18));
    }
}
