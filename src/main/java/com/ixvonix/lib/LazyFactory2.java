package com.ixvonix.lib;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin's lazy { }: the value is made by the initializer on first read, once (synchronized), and
 * kept. lazy and create are the same.
 */
public final class LazyFactory2 {
    private LazyFactory2() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> Lazy<T> create(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
