// Stand-in for the dependency injection factory of Google's transport runtime (a Dagger Factory,
// compiled into the app under this name): makes an instance on each get.
package com.ixvonix.lib;

public interface InstanceFactory {
    Object get();

    /** Makes the instance of a type through the graph's binding for it. */
    static Object newInstance(Class<?> type, DependencyGraph.Binding binding) {
        return binding.create(type);
    }
}
