/*
 * Adapts two static helpers to one Consumer. Mode 0 sends the accepted View to the browser
 * activity helper, and any other mode sends a network-state callback, each together with the
 * stored flag.
 */
package com.ixvonix.lib;

import android.view.View;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.network.NetworkStateMonitor;
import com.smaato.sdk.core.util.fi.Consumer;

public final class MultiConsumer implements Consumer {
	public final int mode;
	public final boolean flag;

	public MultiConsumer(boolean flag, int mode) {
		this.mode = mode;
		this.flag = flag;
	}

	@Override
	public final void accept(Object obj) {
		switch (mode) {
			case 0: {
				boolean flag = this.flag;
				SmaatoSdkBrowserActivity.f((View) obj, flag);
				break;
			}
			default: NetworkStateMonitor.a(this.flag, (NetworkStateMonitor.Callback) obj);
		}
	}
}
