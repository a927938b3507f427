// Stand-in for io.bidmachine.utils.lazy.LazyValue of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.utils.lazy;

public interface LazyValue<T> {
    T get();
}
