/*
 * Wraps a one-argument function as a LiveData Observer and passes every changed value to it;
 * equality and hashing follow the wrapped function, not the wrapper.
 */
package com.norsalix.art.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class TaskListFunctionObserver(private val callback: Function1<Any?, Any?>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = callback
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && callback == other.functionDelegate
    override fun hashCode(): Int = callback.hashCode()
}
