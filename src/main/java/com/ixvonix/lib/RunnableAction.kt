/*
 * Runs the wrapped callback when kind is 1; for any other kind, run does nothing.
 */
package com.ixvonix.lib

/** A deferred call posted to a view, picked by [kind]: 1 runs [action] (the painting screen's done step). */
class RunnableAction(private val kind: Int, private val action: () -> Unit) : Runnable {
    override fun run() {
        when (kind) {
            1 -> action()
        }
    }
}
