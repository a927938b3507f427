/*
 * Three samplers run on one shared background HandlerThread. Each posts itself to that thread's
 * handler, takes one text sample, stores it with its uptime in a bounded queue and reschedules
 * itself. startAll replaces any running set, and entriesBetween lets a report pull the samples
 * taken in a blocked message's time window.
 */
package com.ixvonix.lib

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import java.io.File
import java.util.ArrayDeque

/**
 * The samplers of the block monitor: while one runs it records, every [Sampler.intervalMs], the
 * main thread's stack, the app's CPU time or its memory use, keeping the latest
 * [Sampler.MAX_ENTRIES] entries for the report of a blocked message.
 */
object MonitorSamplers {
    @JvmField
    var stackSampler: Sampler? = null

    @JvmField
    var cpuSampler: Sampler? = null

    @JvmField
    var memorySampler: Sampler? = null

    /**
     * The thread starts when the first Sampler is built, and nothing here ever quits it.
     */
    private val thread: HandlerThread by lazy { HandlerThread("block-monitor-sampler").apply { start() } }

    /** Makes the three samplers, at [intervalMs], and starts them. */
    @JvmStatic
    fun startAll(intervalMs: Long) {
        // The old samplers are stopped first so their tasks stop posting. Their entries are lost
        // once the fields point at new samplers.
        stopAll()
        stackSampler = Sampler(intervalMs) {
            // The main thread's stack is read from the sampler thread while the main thread keeps
            // running.
            Looper.getMainLooper().thread.stackTrace.joinToString("\n") { it.toString() }
        }.also { it.start() }
        // substringAfter(") ") skips the pid and the bracketed command name, which may contain
        // spaces. After that, index 0 is field 3 of the stat line, so indexes 11 and 12 are fields
        // 14 and 15. A short line yields the text "null".
        cpuSampler = Sampler(intervalMs) {
            // utime and stime of this process, in clock ticks.
            val fields = File("/proc/${Process.myPid()}/stat").readText().substringAfter(") ").split(' ')
            "cpu ${fields.getOrNull(11)} ${fields.getOrNull(12)}"
        }.also { it.start() }
        // Used heap in KB. For example, total 64 MB with 16 MB free gives "mem 49152KB".
        memorySampler = Sampler(intervalMs) {
            val runtime = Runtime.getRuntime()
            "mem ${(runtime.totalMemory() - runtime.freeMemory()) / 1024}KB"
        }.also { it.start() }
    }

    @JvmStatic
    fun stopAll() {
        // Before the first startAll the fields are null, so this does nothing.
        stackSampler?.stop()
        cpuSampler?.stop()
        memorySampler?.stop()
    }

    class Sampler(val intervalMs: Long, private val sample: () -> String) {
        /**
         * All samplers share the one looper, so their samples never run at the same time.
         */
        private val handler = Handler(thread.looper)
        private val entries = ArrayDeque<Pair<Long, String>>()

        @Volatile
        var isRunning = false
            private set

        private val task = object : Runnable {
            override fun run() {
                // A run already queued when stop is called ends here without sampling or
                // rescheduling.
                if (!isRunning) return
                // A failing sample is recorded as the exception's text, so the timeline keeps that
                // slot.
                val entry = try {
                    sample()
                } catch (e: Exception) {
                    e.toString()
                }
                // The lock is needed because entriesBetween reads the queue from another thread.
                synchronized(entries) {
                    entries.addLast(SystemClock.uptimeMillis() to entry)
                    // Only the newest 100 entries are kept. At an interval of 300 ms that is about
                    // the last 30 seconds.
                    while (entries.size > MAX_ENTRIES) entries.removeFirst()
                }
                // The next run counts from the end of this one, so the real period is the interval
                // plus the sampling time.
                handler.postDelayed(this, intervalMs)
            }
        }

        fun start() {
            // Without this check a second start would post a second chain of the task and double
            // the sampling rate.
            if (isRunning) return
            isRunning = true
            handler.post(task)
        }

        fun stop() {
            isRunning = false
            // A run already in progress may still repost itself, but the isRunning check at the
            // top of run ends that next run.
            handler.removeCallbacks(task)
        }

        /** The entries taken between [from] and [to] (uptime milliseconds). */
        fun entriesBetween(from: Long, to: Long): List<String> = synchronized(entries) {
            // Both bounds are inclusive, and the entries come back oldest first.
            entries.filter { it.first in from..to }.map { it.second }
        }

        companion object {
            const val MAX_ENTRIES = 100
        }
    }
}
