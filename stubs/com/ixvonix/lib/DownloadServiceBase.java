// Stand-in for the media player's download service internals (compiled into the app under this
// name; private in the served library): the service told of the downloads, and its manager helper.
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.List;

public class DownloadServiceBase {
    public List<?> notifiedDownloads = new ArrayList<>();

    public void notifyDownloads(List<?> downloads) {
        this.notifiedDownloads = downloads;
    }

    /** The download manager's current downloads. */
    public static class DownloadList {
        public final List<?> downloads;

        public DownloadList(List<?> downloads) {
            this.downloads = downloads;
        }
    }

    public static class ManagerHelper {
        public final DownloadList downloadManager;

        public ManagerHelper(DownloadList downloadManager) {
            this.downloadManager = downloadManager;
        }
    }
}
