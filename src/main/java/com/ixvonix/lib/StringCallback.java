/*
 * Receives one non-null string per call.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface StringCallback {
    void onValue(@NotNull String str);
}
