/*
 * No-argument function type whose invoke returns an R.
 */
package com.ixvonix.lib;

public interface ResultProvider<R> extends kotlin.jvm.functions.Function0<R> {
    R invoke();
}
