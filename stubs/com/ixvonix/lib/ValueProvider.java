// Stand-in for the injected provider of Google's transport runtime and Firebase components (a
// javax.inject Provider, compiled into the app under this name).
package com.ixvonix.lib;

public interface ValueProvider<T> {
    T get();
}
