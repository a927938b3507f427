package com.ixvonix.lib;

/**
 * Zero-argument callback that always returns Unit.INSTANCE.
 */
public final class UnitProvider extends ComposeLambdaBase implements Callback2 {
    public static final UnitProvider INSTANCE = new UnitProvider();

    public UnitProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
