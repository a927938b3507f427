package com.ixvonix.lib;

/** Base of the project's actions (see {@link TimestampedAction}); it holds nothing of its own. */
public abstract class BaseAction {
}
