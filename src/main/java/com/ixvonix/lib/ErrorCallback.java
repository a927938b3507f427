/*
 * Logs a failed download enqueue with the error's string form under DownloadHelper's tag; the
 * message is the same for every kind.
 */
package com.ixvonix.lib;

/**
 * The error callback of a download enqueue; kind 16 (the app's DownloadHelper) logs the error.
 */
public final class ErrorCallback implements Func<DownloadError> {
    public final int kind;

    public ErrorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void call(DownloadError error) {
        Log2.i(DownloadHelper.TAG, "enqueue error: " + error);
    }
}
