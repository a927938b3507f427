/*
 * Wraps one component in a graph node. The node holds a mutable set of the nodes it depends on.
 * Since equals is not overridden, that set compares nodes by identity, and a null component prints
 * as "null".
 */
package com.ixvonix.lib;

import java.util.HashSet;
import java.util.Set;

/**
 * One component in the dependency graph, with the nodes it depends on.
 */
public final class DependencyNode<T> {
    public final T component;
    public final Set<DependencyNode<?>> dependencies = new HashSet<>();

    public DependencyNode(T component) {
        this.component = component;
    }

    @Override
    public String toString() {
        return String.valueOf(component);
    }
}
