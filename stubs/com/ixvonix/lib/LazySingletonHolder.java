// Stand-in for the Facebook SDK's lazily made app events logger (compiled into the app under this
// name): null until it is first made.
package com.ixvonix.lib;

public final class LazySingletonHolder {
    public static volatile EventsLogger instance;

    private LazySingletonHolder() {
    }
}
