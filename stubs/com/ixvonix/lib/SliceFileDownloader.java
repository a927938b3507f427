// Stand-in for Fetch2's ParallelFileDownloaderImpl: the state its slice tasks share.
package com.ixvonix.lib;

import com.tonyodev.fetch2.database.DownloadInfo;

/**
 * Holds a download, its HTTP downloader, two lock objects and slice progress counters as public
 * fields, and runs no download itself.
 */
public class SliceFileDownloader {
    public final Object lock = new Object();
    public final DownloadInfo download;
    public final HttpDownloader httpDownloader;
    public final Object interruptMonitor = new Object();
    public final FetchLogger logger = new FetchLogger("FileDownloader");
    public final String tempDirectory;
    public final long progressInterval;
    public volatile boolean interrupted;
    public volatile boolean terminated;
    public boolean unknownLength;
    public OutputResource outputResource;
    public FileDownloaderContract.Delegate delegate;
    public int sliceCount;
    public int completedSlices;
    public long totalDownloaded;
    public Throwable failure;

    public SliceFileDownloader(DownloadInfo download, HttpDownloader httpDownloader, String tempDirectory, long progressInterval) {
        this.download = download;
        this.httpDownloader = httpDownloader;
        this.tempDirectory = tempDirectory;
        this.progressInterval = progressInterval;
    }

    public DownloadInfo getDownload() {
        return download;
    }
}
