package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback that supplies the initial value for a lazy cache: the app's service locator.
 */
public final class DefaultInitializer extends ComposeLambdaBase implements Function0 {
    public static final DefaultInitializer INSTANCE = new DefaultInitializer();

    @Override
    public final Object invoke() {
        return ServiceLocator.instance;
    }

    public DefaultInitializer() {
        super(0);
    }
}
