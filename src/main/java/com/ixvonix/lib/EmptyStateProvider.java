/*
 * A zero-argument Kotlin function kept as the INSTANCE singleton that returns EmptyValue.INSTANCE
 * on every call; reuse INSTANCE rather than constructing more.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyStateProvider extends Lambda implements Function0 {
    public static final EmptyStateProvider INSTANCE = new EmptyStateProvider();

    public EmptyStateProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return EmptyValue.INSTANCE;
    }
}
