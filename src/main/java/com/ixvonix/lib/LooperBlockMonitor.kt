/*
 * Times each main-looper message from its dispatch line to its finish line. When a message runs
 * past the threshold, it logs a report with the newest sample each sampler took in that window.
 * start and stop also drive the shared samplers, and one lazily built instance serves the app.
 */
package com.ixvonix.lib

import android.os.Looper
import android.os.SystemClock
import android.util.Printer

/**
 * Watches the main looper: every message that takes longer than [thresholdMs] to dispatch is
 * logged with what the samplers took during it.
 */
class LooperBlockMonitor private constructor() : Printer {

    var isRunning = false
    var thresholdMs = BlockCanaryConfig.DEFAULT_THRESHOLD_MS
    private var startTime = 0L

    fun start(thresholdMs: Long, intervalMs: Long) {
        this.thresholdMs = thresholdMs
        if (!isRunning) {
            isRunning = true
            // The looper keeps one printer, so this replaces any other printer; stop clears it.
            Looper.getMainLooper().setMessageLogging(this)
        }
        // Runs on every start call, even while already running, so the samplers pick up the new
        // interval.
        MonitorSamplers.startAll(intervalMs)
    }

    fun stop() {
        if (isRunning) {
            isRunning = false
            Looper.getMainLooper().setMessageLogging(null)
        }
        MonitorSamplers.stopAll()
    }

    /** The looper prints ">>>>> Dispatching" before each message and "<<<<< Finished" after it. */
    override fun println(line: String) {
        if (line.startsWith(">>>>>")) {
            startTime = SystemClock.uptimeMillis()
        } else if (line.startsWith("<<<<<") && startTime != 0L) {
            val endTime = SystemClock.uptimeMillis()
            val cost = endTime - startTime
            if (cost > thresholdMs) {
                val report = StringBuilder("block ").append(cost).append("ms: ").append(line)
                for (sampler in listOfNotNull(MonitorSamplers.cpuSampler, MonitorSamplers.memorySampler, MonitorSamplers.stackSampler)) {
                    sampler.entriesBetween(startTime, endTime).lastOrNull()?.let { report.append('\n').append(it) }
                }
                Log2.i(TAG, report.toString())
            }
            startTime = 0L
        }
    }

    companion object {
        const val TAG = "LooperBlockMonitor"

        private val lazyInstance by lazy { LooperBlockMonitor() }

        @JvmStatic
        fun getInstance(): LooperBlockMonitor = lazyInstance
    }
}
