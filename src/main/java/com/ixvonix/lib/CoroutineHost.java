/*
 * Implementers put their work in onLaunched, which runs inside the coroutine body.
 */
package com.ixvonix.lib;

/** Work started on the main thread in a coroutine (ViewActionRunnable kind 4, CoroutineHostTask). */
public interface CoroutineHost {
    void onLaunched();
}
