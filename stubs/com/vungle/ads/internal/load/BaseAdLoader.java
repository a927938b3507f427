// Stand-in for com.vungle.ads.internal.load.BaseAdLoader of the Vungle (Liftoff) SDK: no network; only the members that the app's code uses.
package com.vungle.ads.internal.load;

public class BaseAdLoader {
    public boolean done;
    public java.util.List<com.vungle.ads.internal.downloader.DownloadRequest> downloaded = new java.util.ArrayList<>();

    public static void a(BaseAdLoader loader) { loader.done = true; }
}
