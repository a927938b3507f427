// Stand-in for Fetch2's ListenerCoordinator as its notification updates see it (compiled into the
// app under this name): the notification managers, used under the coordinator's lock.
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.List;

public final class NotificationCoordinator {
    public final Object lock = new Object();
    public final List<FetchNotificationManager> notificationManagers = new ArrayList<>();
}
