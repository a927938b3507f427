// Stand-in for com.vungle.ads.internal.load.MraidJsLoader$downloadJs$1$2 of the Vungle (Liftoff) SDK: no network; only the members that the app's code uses.
package com.vungle.ads.internal.load;

public final class MraidJsLoader$downloadJs$1$2 {
    /** The end of the MRAID script's download: a failed download leaves no file behind. */
    public static void a(com.vungle.ads.internal.downloader.AssetDownloadListener.DownloadError error, com.vungle.ads.internal.downloader.DownloadRequest request, java.io.File file) {
        if (error != null && file != null && file.exists()) file.delete();
    }
}
