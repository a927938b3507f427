// Stand-in for Fetch2's FileDownloaderDelegate: passes a downloader's events to the listener.
package com.ixvonix.lib;

public class DownloaderDelegate {
    public final Object listener;
    public final DownloadHandler downloadHandler;
    public final boolean retryOnNetworkGain;
    public final int limit;

    public DownloaderDelegate(Object listener, DownloadHandler downloadHandler, boolean retryOnNetworkGain, int limit) {
        this.listener = listener;
        this.downloadHandler = downloadHandler;
        this.retryOnNetworkGain = retryOnNetworkGain;
        this.limit = limit;
    }
}
