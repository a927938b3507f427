/*
 * Callback contract that hands a non-null Messenger and a MessengerConnection request to an
 * implementer.
 */
package com.ixvonix.lib;

import android.os.Messenger;

import org.jetbrains.annotations.NotNull;

public interface MessengerCallback {
    void deliver(@NotNull Messenger messenger, @NotNull MessengerConnection.Request request);
}
