// Stand-in for Fetch2's FileDownloader: runs one download and reports to its delegate.
package com.ixvonix.lib;

public interface Downloader extends Runnable {
    void setDelegate(DownloaderDelegate delegate);
}
