// Stand-in for io.bidmachine.Executable of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine;

public interface Executable<T> {
    void execute(T t);
}
