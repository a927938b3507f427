/*
 * Defers one of two handler calls on a download until run executes: action 0 processes it, and any
 * other value refreshes it.
 */
package com.ixvonix.lib;

import com.tonyodev.fetch2.Download;

public final class DownloadActionRunnable implements Runnable {
	public final int action;
	public final DownloadHandler handler;
	public final Download download;

	public DownloadActionRunnable(DownloadHandler handler, Download download, int action) {
		this.action = action;
		this.handler = handler;
		this.download = download;
	}

	@Override
	public final void run() {
		// Only 0 is matched, so every other action, including negative ones, takes the refresh
		// branch.
		switch (action) {
			case 0: {
				DownloadHandler handler = this.handler;
				Download download = this.download;
				// The download goes through the null check before either handler call.
				KotlinChecks.checkNotNullParameter(download, "$download");
				handler.processDownload(download);
				break;
			}
			default: {
				DownloadHandler handler = this.handler;
				Download download = this.download;
				KotlinChecks.checkNotNullParameter(download, "$download");
				handler.refreshDownload(download);
				break;
			}
		}
	}
}
