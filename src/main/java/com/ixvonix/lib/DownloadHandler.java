/*
 * Declares one callback per step of a download's life: added, queued, started, paused, completed,
 * cancelled, failed, removed and deleted. It adds three more hooks that take a Download. Most
 * steps pass the stored DownloadInfo, while start and those three hooks pass a Download.
 */
package com.ixvonix.lib;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.database.DownloadInfo;

import java.util.List;

/** Receives a download's state changes, as the download runnables and dispatchers post them. */
public interface DownloadHandler {
    void onAdded(DownloadInfo download);

    void onQueued(DownloadInfo download, boolean waitingOnNetwork);

    void onStarted(Download download, List downloadBlocks, int totalBlocks);

    void onPaused(DownloadInfo download);

    void onCompleted(DownloadInfo download);

    void onCancelled(DownloadInfo download);

    void onError(DownloadInfo download, DownloadError error, Throwable throwable);

    void onRemoved(DownloadInfo download);

    void onDeleted(DownloadInfo download);

    void onDownload(Download download);

    void processDownload(Download download);

    void refreshDownload(Download download);
}
