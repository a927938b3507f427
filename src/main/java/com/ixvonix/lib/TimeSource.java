/*
 * Holds a replaceable millisecond clock, which by default is the system wall clock.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class TimeSource {
    @NotNull
    public static TimeSourceMillis millisSource = TimeSourceMillis.INSTANCE;
}
