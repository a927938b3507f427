package com.ixvonix.lib;

/**
 * getArity reports how many arguments the function takes.
 */
public interface ArityFunction<R> extends FunctionMarker<R> {
    int getArity();
}
