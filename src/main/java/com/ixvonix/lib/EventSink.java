package com.ixvonix.lib;

/** Where a {@link TrackedEvent} goes once it is recorded. */
public interface EventSink {
}
