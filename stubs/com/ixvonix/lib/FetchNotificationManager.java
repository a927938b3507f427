// Stand-in for Fetch2's FetchNotificationManager (compiled into the app under this name): the
// download notifications, cleared or brought up to date.
package com.ixvonix.lib;

import com.tonyodev.fetch2.Download;

public interface FetchNotificationManager {
    void clearNotifications();

    /** Brings the download's notification up to date; true when this manager handled the update. */
    boolean notifyUpdate(Download download);
}
