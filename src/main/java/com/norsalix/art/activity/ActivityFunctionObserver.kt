package com.norsalix.art.activity

import androidx.lifecycle.Observer
import com.ixvonix.lib.Callback1
import com.ixvonix.lib.FunctionWrapper

class ActivityFunctionObserver(private val callback: Callback1) : Observer<Any?>, FunctionWrapper {
    override val functionReference get() = callback
    override fun onChanged(value: Any?) = callback.invoke(value)
    /**
     * Equality and hash follow the wrapped callback, so two wrappers of one callback count as one
     * observer.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionWrapper && callback == other.functionReference
    override fun hashCode(): Int = callback.hashCode()
}
