/*
 * Dismisses the given network-error dialog when retry is chosen, allowing state loss; cancel does
 * nothing in this listener.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.NetworkErrorDialog;

public final class DialogDismissListener implements NetworkErrorDialog.NetworkErrorListener {
	public final NetworkErrorDialog fragment;

	public DialogDismissListener(NetworkErrorDialog fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRetry() {
		fragment.dismissAllowingStateLoss();
	}

	@Override
	public final void onCancel() {
	}
}
