package com.ixvonix.lib;

/** A function of two arguments. */
public interface Function2Interface<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    /**
     * p1 and p2 arrive in declaration order; returns R.
     */
    R invoke(P1 p1, P2 p2);
}
