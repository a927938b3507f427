// Stand-in for com.vungle.ads.internal.downloader.DownloadRequest of the Vungle (Liftoff) SDK: no network; only the members that the app's code uses.
package com.vungle.ads.internal.downloader;

public class DownloadRequest {
    private final String url;

    public DownloadRequest(String url) { this.url = url; }

    public String getUrl() { return url; }
}
