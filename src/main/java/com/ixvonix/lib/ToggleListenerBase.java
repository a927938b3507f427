package com.ixvonix.lib;

/** Base of the listeners that switch something on or off (see {@link ToggleListener2}). */
public interface ToggleListenerBase {
}
