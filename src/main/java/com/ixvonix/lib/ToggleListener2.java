package com.ixvonix.lib;

import androidx.annotation.RestrictTo;

public interface ToggleListener2 extends ToggleListenerBase {
    @RestrictTo
    boolean setEnabled(boolean enabled);
}
