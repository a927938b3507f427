/*
 * Function type that also reports its arity, the number of parameters it takes.
 */
package com.ixvonix.lib;

import kotlin.Function;

public interface ArityFunction<R> extends Function<R> {
    int getArity();
}
