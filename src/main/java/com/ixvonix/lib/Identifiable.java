/*
 * Interface for objects that expose a non-null string key through getKey.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface Identifiable {

    @NotNull
    String getKey();
}
