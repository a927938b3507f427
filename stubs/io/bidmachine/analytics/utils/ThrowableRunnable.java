// Stand-in for io.bidmachine.analytics.utils.ThrowableRunnable of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.analytics.utils;

public interface ThrowableRunnable {
    void run() throws Throwable;
}
