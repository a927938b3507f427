/*
 * Lets Java classes extend Kotlin's ContinuationImpl, which suspending code uses to resume with a
 * result.
 */
package com.ixvonix.lib;

import kotlin.coroutines.Continuation;

/**
 * Base of the project's own continuation classes of suspending functions: Kotlin's ContinuationImpl,
 * taking the caller's continuation of any type.
 */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    @SuppressWarnings("unchecked")
    public ContinuationImpl(Continuation<?> completion) {
        // The cast only widens the generic type, since the superclass constructor takes
        // Continuation<Object>.
        super((Continuation<Object>) completion);
    }
}
