/*
 * Runnable that hides the given view with GONE, so it no longer takes up layout space, and then
 * sets the discover fragment's pendingFlag back to false.
 */
package com.norsalix.art.activity.fragment;

import android.view.View;

public final class HideViewRunnable implements Runnable {

    public final View view;

    public final DiscoverFragment discoverFragment;

    public HideViewRunnable(View view, DiscoverFragment discoverFragment) {
        this.view = view;
        this.discoverFragment = discoverFragment;
    }

    public final void run() {
        this.view.setVisibility(View.GONE);
        this.discoverFragment.pendingFlag = false;
    }
}
