package com.ixvonix.lib;

/**
 * A zero-argument function that returns an R.
 */
public interface ResultProvider<R> extends FunctionMarker<R> {
    R invoke();
}
