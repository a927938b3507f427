package com.ixvonix.lib;

/** A task that a {@link TaskRunner} keeps in its pending set. */
public interface PendingTask {
}
