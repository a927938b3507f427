// Stand-in for io.bidmachine.rendering.model.Error of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.rendering.model;

public class Error {
    public final String message;

    public Error(String message) {
        this.message = message;
    }
}
