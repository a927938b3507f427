/*
 * A no-argument function that does nothing and returns Unit; INSTANCE is a shared reusable copy.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitProvider extends ComposeLambdaBase implements Function0 {
    public static final UnitProvider INSTANCE = new UnitProvider();

    public UnitProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
