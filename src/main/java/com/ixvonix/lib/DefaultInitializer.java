package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback that supplies the initial value for a lazy cache.
 */
public final class DefaultInitializer extends ComposeLambdaBase implements Function0 {
    public static final DefaultInitializer INSTANCE = new DefaultInitializer();

    @Override
    public final Object invoke() {
        ServiceLocator.COMPANION.getClass();
        // Reads the value from the registry lookup on a null receiver, so this depends on lookup
        // being static.
        return ((ServiceLocator.Registry) null).lookup().value;
    }

    public DefaultInitializer() {
        super(0);
    }
}
