// Stand-in for com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1 of the Vungle (Liftoff) SDK: no network; only the members that the app's code uses.
package com.vungle.ads.internal.load;

public final class BaseAdLoader$assetDownloadListener$1 {
    public static void b(BaseAdLoader loader, com.vungle.ads.internal.downloader.DownloadRequest request) { loader.downloaded.add(request); }
}
