package com.ixvonix.lib;

/** What runs the tasks of a {@link TaskRunner}. */
public interface TaskHandler {
}
