package com.ixvonix.lib;

/** What a {@link TaskRunner} tells about its tasks. */
public interface TaskListener {
}
