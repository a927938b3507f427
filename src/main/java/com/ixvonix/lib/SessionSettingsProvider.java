/*
 * refresh is a Kotlin suspend function as Java sees it: it takes a Continuation and returns either
 * the result or the suspension marker.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** A source of session settings: whether sessions are on, their sampling rate and restart timeout. */
public interface SessionSettingsProvider {
    Object refresh(Continuation<? super Unit> continuation);

    Double getSamplingRate();

    Boolean getSessionsEnabled();

    DurationValue getRestartTimeout();
}
