/*
 * Builds a new Throwable from the original's message through the given constructor, sets the
 * original as its cause, and returns null on any failure.
 */
package com.ixvonix.lib

import java.lang.reflect.Constructor

class ThrowableCloner constructor(private val constructor: Constructor<*>) : (Throwable) -> Throwable? {
    override fun invoke(e: Throwable): Throwable? {
        return try {
            (constructor.newInstance(e.message) as Throwable).apply {
                initCause(e)
            }
        } catch (ignored: Throwable) {
            null
        }
    }
}
