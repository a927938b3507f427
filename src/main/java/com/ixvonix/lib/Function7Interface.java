package com.ixvonix.lib;

/** A function of seven arguments. */
public interface Function7Interface<P1, P2, P3, P4, P5, P6, P7, R> extends kotlin.jvm.functions.Function7<P1, P2, P3, P4, P5, P6, P7, R> {
}
