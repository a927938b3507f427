// Stand-in for the dependency graph of Google's transport runtime and Firebase components
// (compiled into the app under this name): a binding makes the instance of a type.
package com.ixvonix.lib;

public final class DependencyGraph {
    private DependencyGraph() {
    }

    public interface Binding {
        Object create(Class<?> type);
    }
}
