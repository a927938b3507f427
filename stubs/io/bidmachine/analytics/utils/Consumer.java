// Stand-in for io.bidmachine.analytics.utils.Consumer of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.analytics.utils;

public interface Consumer<T> {
    void accept(T t);
}
