/*
 * Defers a DownloadHandler.onStarted call so that it can run later or on another thread. run
 * passes the download, its block list and the group id captured at construction, without changing
 * them.
 */
package com.ixvonix.lib;

import com.tonyodev.fetch2.Download;

import java.util.List;

public final class DownloadBlocksRunnable implements Runnable {
    public final Download download;
    public final List downloadBlocks;
    public final DownloadHandler notifier;
    public final int groupId;

    public DownloadBlocksRunnable(DownloadHandler downloadHandler, Download download, List list, int i) {
        this.notifier = downloadHandler;
        this.download = download;
        this.downloadBlocks = list;
        this.groupId = i;
    }

    @Override
    public final void run() {
        DownloadHandler downloadHandler = this.notifier;
        Download download = this.download;
        List list = this.downloadBlocks;
        int i = this.groupId;
        downloadHandler.onStarted(download, list, i);
    }
}
