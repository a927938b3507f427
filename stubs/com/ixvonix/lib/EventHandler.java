// Stand-in for Firebase components' event subscriber (compiled into the app under this name).
package com.ixvonix.lib;

public interface EventHandler {
    void handle(Event event);
}
