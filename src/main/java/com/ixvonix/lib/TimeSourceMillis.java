package com.ixvonix.lib;

/**
 * Function reference to the no-argument System.currentTimeMillis.
 */
public final class TimeSourceMillis extends FunctionRef implements ResultProvider {
    public static final TimeSourceMillis INSTANCE = new TimeSourceMillis();

    public TimeSourceMillis() {
        super(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
