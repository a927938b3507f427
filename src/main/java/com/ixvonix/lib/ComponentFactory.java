/*
 * Declares the contract that returns a component's value from a container, plus two builders of
 * VersionEntry components: contextComponent adds a required Context dependency and leaves the
 * value to a ContextVersionFactory, while valueComponent wraps an already known name and value and
 * needs no dependency.
 */
package com.ixvonix.lib;

import android.content.Context;

/**
 * Makes a component's value from the container it is asked in; the static members build the
 * library version components.
 */
public interface ComponentFactory {
    Object getComponents(ComponentContainer container);

    /**
     * Derives the version string from the Context the container supplies.
     */
    public interface NameProvider<T> {
        String provideName(Context context);
    }

    public static ServiceComponent<?> contextComponent(String name, NameProvider<Context> nameProvider) {
        ServiceComponent.Builder builder = ServiceComponent.builder(VersionEntry.class);
        builder.kind = 1;
        builder.addDependency(ServiceDependency.required(Context.class));
        builder.factory = new ContextVersionFactory(name, nameProvider);
        return builder.build();
    }

    public static ServiceComponent<?> valueComponent(String name, String actualValue) {
        SimpleVersionEntry entry = new SimpleVersionEntry(name, actualValue);
        ServiceComponent.Builder builder = ServiceComponent.builder(VersionEntry.class);
        builder.kind = 1;
        builder.factory = new TaskDispatcher(entry, 2);
        return builder.build();
    }
}
