// Stand-in for Firebase's component event handler (compiled into the app under this name).
package com.ixvonix.lib;

public interface FirebaseEventHandler {
    void handle(FirebaseEvent event);
}
