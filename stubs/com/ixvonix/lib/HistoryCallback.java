// Stand-in for the callback of an ad SDK's internal Dispatcher (see Dispatcher).
package com.ixvonix.lib;

public interface HistoryCallback {
    void onDispatched(History history);
}
