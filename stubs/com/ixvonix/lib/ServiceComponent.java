// Stand-in for Firebase's component type (com.google.firebase.components.Component), compiled into
// the app under this name: what a component provides, its dependencies and the factory that makes
// it. Only the members the app's code calls.
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ServiceComponent<T> {
    public final Class<T> type;
    public final List<ServiceDependency> dependencies;
    /** 0 for a value component, 1 for one that joins a set of its type. */
    public final int kind;
    public final ComponentFactory factory;

    private ServiceComponent(Class<T> type, List<ServiceDependency> dependencies, int kind, ComponentFactory factory) {
        this.type = type;
        this.dependencies = Collections.unmodifiableList(dependencies);
        this.kind = kind;
        this.factory = factory;
    }

    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>(type);
    }

    public static final class Builder<T> {
        public final Class<T> type;
        public final List<ServiceDependency> dependencies = new ArrayList<>();
        public int kind;
        public ComponentFactory factory;

        Builder(Class<T> type) {
            this.type = type;
        }

        public Builder<T> addDependency(ServiceDependency dependency) {
            // Only the one type passed to builder is checked here, while Firebase's builder
            // rejects a dependency on any of the interfaces the component provides.
            if (dependency.type == type) {
                throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
            }
            dependencies.add(dependency);
            return this;
        }

        public ServiceComponent<T> build() {
            if (factory == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new ServiceComponent<>(type, dependencies, kind, factory);
        }
    }
}
