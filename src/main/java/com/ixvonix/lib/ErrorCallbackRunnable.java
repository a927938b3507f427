/*
 * Defers passing a DownloadError to a Func callback. Both branches of run make the same
 * callback.call(error) call, so the type value does not change the outcome.
 */
package com.ixvonix.lib;

public final class ErrorCallbackRunnable implements Runnable {
    public final int type;
    public final Func callback;
    public final DownloadError error;

    public ErrorCallbackRunnable(Func callback, DownloadError error, int i) {
        this.type = i;
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                Func callback = this.callback;
                DownloadError error = this.error;
                callback.call(error);
                return;
            }
            default: {
                Func callback = this.callback;
                DownloadError error = this.error;
                callback.call(error);
                return;
            }
        }
    }
}
