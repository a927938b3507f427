/*
 * Provider whose get builds a new ProvidedObject on every call, with Companion.INSTANCE holding
 * one shared factory.
 */
package com.ixvonix.lib;

public final class ObjectFactory implements ObjectProvider {
    @Override
    public final Object get() {
        return new ProvidedObject();
    }

    public static final class Companion {
        public static final ObjectFactory INSTANCE = new ObjectFactory();
    }
}
