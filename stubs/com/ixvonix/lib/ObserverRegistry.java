// Stand-in for Fetch2's ListenerCoordinator observer list.
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.List;

public class ObserverRegistry {
    public final Object lock = new Object();
    public final List<DownloadObserver> listeners = new ArrayList<>();
}
