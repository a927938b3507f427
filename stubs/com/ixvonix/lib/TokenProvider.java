// Stand-in for Firebase's token result type (compiled into the app under this name): a task that
// fetches a push or installation token completes with one of these.
package com.ixvonix.lib;

public interface TokenProvider {
    String getToken();
}
