// Stand-in for Crashlytics' breadcrumb source (compiled into the app under this name): where breadcrumb
// handlers register.
package com.ixvonix.lib;

public interface HandlerSource {
    void registerHandler(EventHandler handler);
}
