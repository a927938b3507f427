/*
 * The return type Nothing tells the compiler that callers cannot continue past the call. The
 * message carries the task id and the source.
 */
package com.ixvonix.lib

import android.content.Context

/**
 * Opens a picture in the progress-view painting screen. This build has no such screen
 * (FeatureFlags.useProgressView() is off), so it throws and never returns.
 */
object ProgressViewLauncher {
    @JvmStatic
    fun start(context: Context, taskId: String, source: String): Nothing =
        throw UnsupportedOperationException("No progress view screen in this build: $taskId from $source")
}
