// Stand-in for Fetch2's FileDownloader contract: the delegate told of a download's progress.
package com.ixvonix.lib;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2core.DownloadBlockInfo;

public final class FileDownloaderContract {
    private FileDownloaderContract() {
    }

    public interface Delegate {
        void onDownloadBlockUpdated(Download download, DownloadBlockInfo blockInfo, int totalBlocks);
    }
}
