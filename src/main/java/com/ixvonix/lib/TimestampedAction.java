/*
 * Base for actions run through execute, with startTime starting at 0.
 */
package com.ixvonix.lib;

public abstract class TimestampedAction extends BaseAction {
    public long startTime = 0;

    public interface Listener<S extends TimestampedAction> {
    }

    public abstract void execute();
}
