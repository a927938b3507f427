// Stand-in for Fetch2's DownloadManagerImpl: the active downloads and what starting one needs.
package com.ixvonix.lib;

import android.content.Context;

import com.tonyodev.fetch2.Download;

import java.util.HashMap;
import java.util.Map;

public class FetchDownloadManager {
    public final Object syncLock = new Object();
    public final Map<Integer, Downloader> activeDownloads = new HashMap<>();
    public final DownloaderStore store = new DownloaderStore();
    public final FetchLogger logger = new FetchLogger("DownloadManager");
    public final Context context;
    public final String namespace;
    public final Config config;
    public final Queue queue = new Queue();
    public Object listener;
    public boolean enabled;
    public int limit;

    public FetchDownloadManager(Context context, String namespace, Config config) {
        this.context = context;
        this.namespace = namespace;
        this.config = config;
    }

    /**
     * Always throws, so no download ever starts, while Fetch2 returns a sequential or parallel
     * downloader here.
     */
    public Downloader createDownloader(Download download) {
        throw new UnsupportedOperationException("No downloader in this build for " + download.getUrl());
    }

    public void removeDownload(Download download) {
        synchronized (syncLock) {
            activeDownloads.remove(download.getId());
        }
        synchronized (store.lock) {
            store.values.remove(download.getId());
        }
    }

    public static class Config {
        public final DownloadHandler downloadHandler;

        public Config(DownloadHandler downloadHandler) {
            this.downloadHandler = downloadHandler;
        }
    }

    /** The download queue, moved on when a download ends. */
    public static class Queue {
        public void advance() {
        }
    }
}
