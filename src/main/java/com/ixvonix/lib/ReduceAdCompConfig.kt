/*
 * Holds the reduce_ad_comp switch as a mutable flag, plus a random sample for randomly sampled
 * configs.
 */
package com.ixvonix.lib

import kotlin.random.Random

/** Whether the reduced ad components are on ("reduce_ad_comp"). */
object ReduceAdCompConfig {
    /**
     * Starts false and changes only through enable and disable.
     */
    @JvmField
    var enabled = false

    /** A fresh sample bucket, 0..9999, for configs sampled at random rather than by device. */
    @JvmStatic
    val randomSample: Int
        get() = Random.nextInt(10000)

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun disable() {
        enabled = false
    }
}
