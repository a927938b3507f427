// Stand-in for Crashlytics' disabled breadcrumb source (compiled into the app under this name): it
// takes handlers and tells them nothing.
package com.ixvonix.lib;

public final class PlaceholderHandlerSource implements HandlerSource {
    @Override
    public void registerHandler(EventHandler handler) {
    }
}
