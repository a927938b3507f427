// Stand-in for io.bidmachine.BidToken of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine;

public class BidToken {
    private final String value;

    public BidToken(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
