/*
 * Runnable that dismisses the held dialog, allowing state loss, so it is safe to run after state
 * has been saved.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.TaskRewardDialog;

public final  class DismissRunnable implements Runnable {
	public final TaskRewardDialog fragment;
    @Override
    public final void run() {
        fragment.dismissAllowingStateLoss();
    }
    public DismissRunnable(TaskRewardDialog fragment) {
		this.fragment = fragment;
	}
}
