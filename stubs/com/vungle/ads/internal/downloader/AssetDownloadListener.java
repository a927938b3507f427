// Stand-in for com.vungle.ads.internal.downloader.AssetDownloadListener of the Vungle (Liftoff) SDK: no network; only the members that the app's code uses.
package com.vungle.ads.internal.downloader;

public interface AssetDownloadListener {
    final class DownloadError {
        private final String reason;

        public DownloadError(String reason) { this.reason = reason; }

        public String getReason() { return reason; }
    }
}
