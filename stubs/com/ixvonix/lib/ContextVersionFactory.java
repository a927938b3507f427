// Stand-in for the factory of Firebase's context-derived library version component
// (LibraryVersionComponent.fromContext), compiled into the app under this name: the version is
// read from the container's Context.
package com.ixvonix.lib;

import android.content.Context;

public final class ContextVersionFactory implements ComponentFactory {
    public final String name;
    public final ComponentFactory.NameProvider<Context> nameProvider;

    public ContextVersionFactory(String name, ComponentFactory.NameProvider<Context> nameProvider) {
        this.name = name;
        this.nameProvider = nameProvider;
    }

    @Override
    public Object getComponents(ComponentContainer container) {
        return new SimpleVersionEntry(name, nameProvider.provideName(container.get(Context.class)));
    }
}
