// Stand-in for Firebase's component container (com.google.firebase.components.ComponentContainer),
// compiled into the app under this name: what a component factory reads its dependencies from.
package com.ixvonix.lib;

import java.util.Set;

public interface ComponentContainer {
    <T> T get(Class<T> type);

    <T> Set<T> setOf(TypeKey<T> key);

    <T> Provider<T> getProvider(Class<T> type);

    <T> T getQualified(TypeKey<T> key);

    /** A dependency that is looked up when asked for. */
    interface Provider<T> {
        T get();
    }
}
