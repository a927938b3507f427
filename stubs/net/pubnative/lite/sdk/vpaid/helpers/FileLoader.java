// Stand-in for HyBid's media file loader (net.pubnative.lite.sdk.vpaid.helpers.FileLoader). No
// network: a load is only marked as stopped.
package net.pubnative.lite.sdk.vpaid.helpers;

public class FileLoader {
    public boolean stopped;

    public static void c(FileLoader loader) {
        loader.stopped = true;
    }
}
