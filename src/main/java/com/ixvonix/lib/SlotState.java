package com.ixvonix.lib;

/** Base of the task slot singletons (see {@link TaskSlot}); it holds no state of its own. */
public abstract class SlotState {
}
