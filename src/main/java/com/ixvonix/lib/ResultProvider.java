package com.ixvonix.lib;

import kotlin.Function;

/**
 * A zero-argument function that returns an R.
 */
public interface ResultProvider<R> extends Function<R> {
    R invoke();
}
