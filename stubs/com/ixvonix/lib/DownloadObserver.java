// Stand-in for Fetch2's FetchObserver of one download: handle(download) reports whether it took
// the change, which stops the walk over the registered observers.
package com.ixvonix.lib;

import com.tonyodev.fetch2.Download;

public interface DownloadObserver {
    boolean handle(Download download);
}
