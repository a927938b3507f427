/*
 * call returns the stored value for any kind. The same object is returned each time, so every
 * subscriber gets that one list.
 */
package com.ixvonix.lib;

import java.util.concurrent.Callable;

/**
 * A Callable that hands back the value it was built with; the repositories use kind 2 to emit a
 * list they already hold through a Single.
 */
public final class ValueSupplier implements Callable<Object> {
    public final Object value;
    public final int kind;

    public ValueSupplier(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        return this.value;
    }
}
