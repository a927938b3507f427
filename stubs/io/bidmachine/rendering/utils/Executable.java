// Stand-in for io.bidmachine.rendering.utils.Executable of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.rendering.utils;

public interface Executable<T> {
    void execute(T t);
}
