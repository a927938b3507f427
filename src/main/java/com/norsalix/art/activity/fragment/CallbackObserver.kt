package com.norsalix.art.activity.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapter that forwards LiveData changes to a Function1.
 *
 * The callback is the identity, so two observers that wrap the same function compare equal.
 */
class CallbackObserver<T>(private val callback: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        callback.invoke(value)
    }

    override fun hashCode(): Int {
        // This is consistent with equals, which compares only the callback.
        return this.callback.hashCode()
    }

    /**
     * Equality only holds against another FunctionAdapter observer whose delegate is the same
     * callback.
     *
     * Equality follows the wrapped function, so two wrappers around the same function compare
     * equal. hashCode matches this.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other !is Observer<*> -> false
            other !is FunctionAdapter -> false
            else -> this.callback == other.getFunctionDelegate()
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }
}
