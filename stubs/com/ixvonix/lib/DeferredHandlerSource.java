// Stand-in for Crashlytics' deferred analytics proxy (compiled into the app under this name): the
// breadcrumb source in use and the handlers kept until the real source is there.
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.List;

public class DeferredHandlerSource {
    public volatile HandlerSource source = new PlaceholderHandlerSource();
    public final List<EventHandler> pendingHandlers = new ArrayList<>();
}
