/*
 * value starts null and stays null until a step sets it.
 */
package com.ixvonix.lib

/** One mutable slot, filled by a background step and read by the step after it. */
class ValueHolder<T> {
    @JvmField
    var value: T? = null
}
