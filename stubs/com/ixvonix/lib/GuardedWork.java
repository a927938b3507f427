// Stand-in for the Google datatransport runtime's SynchronizationGuard.CriticalSection, compiled into the app
// under this name: a unit of work run while the event store is held.
package com.ixvonix.lib;

public interface GuardedWork {
    Object execute();
}
