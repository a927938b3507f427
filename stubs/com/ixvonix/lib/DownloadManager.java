// Stand-in for Fetch2's FetchImpl (compiled into the app under this name): the handler its
// callbacks are posted to, the lock and executor its operations run under, and remove.
package com.ixvonix.lib;

import android.os.Handler;
import android.os.Looper;

public final class DownloadManager {
    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Handler executor = handler;

    /** Removes the download with the id: the stand-in keeps no downloads, so there is none. */
    public void remove(int id) {
    }
}
