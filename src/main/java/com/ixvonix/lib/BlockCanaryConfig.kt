/*
 * Holds two mutable millisecond settings taken from a JSON object and hands them to the looper
 * block monitor on start; stop goes to the same monitor.
 */
package com.ixvonix.lib

import org.json.JSONObject
import kotlin.random.Random

/**
 * The remote settings of the block monitor ("block_canary_config"): the block threshold
 * ("threshold", ms) and the sampling interval ("interval", ms); start and stop switch the monitor.
 */
object BlockCanaryConfig {
    const val DEFAULT_THRESHOLD_MS = 1000L
    const val DEFAULT_INTERVAL_MS = 300L

    @JvmField
    var thresholdMs = DEFAULT_THRESHOLD_MS

    @JvmField
    var intervalMs = DEFAULT_INTERVAL_MS

    /** A fresh sample bucket, 0..9999, for configs sampled at random rather than by device. */
    @JvmStatic
    val randomSample: Int
        get() = Random.nextInt(10000)

    @JvmStatic
    fun applyConfig(json: JSONObject) {
        // Only keys that are present overwrite; a missing key keeps the current value, and a
        // non-numeric one makes getLong throw JSONException.
        if (json.has("threshold")) thresholdMs = json.getLong("threshold")
        if (json.has("interval")) intervalMs = json.getLong("interval")
    }

    @JvmStatic
    fun start() {
        // The values are read when start runs, so applyConfig must come first for remote values to
        // be the ones passed.
        LooperBlockMonitor.getInstance().start(thresholdMs, intervalMs)
    }

    @JvmStatic
    fun stop() {
        LooperBlockMonitor.getInstance().stop()
    }
}
