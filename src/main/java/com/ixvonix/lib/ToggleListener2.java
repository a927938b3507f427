package com.ixvonix.lib;

import androidx.annotation.RestrictTo;

/**
 * Adds a library-restricted boolean-returning enable setter to the base toggle listener.
 */
public interface ToggleListener2 extends ToggleListenerBase {
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    boolean setEnabled(boolean enabled);
}
