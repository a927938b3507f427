// Stand-in for io.bidmachine.analytics.utils.Supplier of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.analytics.utils;

public interface Supplier<T> {
    T get();
}
