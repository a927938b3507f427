// Stand-in for Fetch2's FetchObserver of one download: handle() reports whether it took the
// change, which stops the walk over the registered observers.
package com.ixvonix.lib;

public interface DownloadObserver {
    boolean handle();
}
