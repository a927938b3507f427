package com.norsalix.art.activity.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CallbackObserver : Observer<Any?>, FunctionAdapter {
    val callback: (Any?) -> Unit

    constructor(listener: (Any?) -> Unit) {
        callback = listener
    }

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

    /**
     * Equality follows the wrapped function, so two wrappers around the same function compare
     * equal. hashCode matches this.
     */
    override fun equals(any: Any?): Boolean {
        return any is Observer<*> && any is FunctionAdapter && callback == any.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}
