/*
 * A contract for a VAST ad view. It exposes the content state as a `StateFlow` and handles finish,
 * click and destroy.
 */
package com.ixvonix.lib;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public interface VastAdController extends ComposeViewProvider
{
    @NotNull
    StateFlow<ContentState> getStateFlow();
    void onFinish();

    /** Releases the loaded ad. */
    void destroy();
    void onClick();
}
