/*
 * Two callbacks: a slot's new state with an optional error message, and a thrown error.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Receives the state changes and show errors of the app's ad slots. */
public interface AdEventListener {
    void onStateChanged(@NotNull String adId, @NotNull AdState state, @Nullable String error);

    void onError(@NotNull Throwable error);
}
