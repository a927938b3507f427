// Stand-in for io.bidmachine.e of the BidMachine SDK: a plain local replacement with only the members the app calls - internal bid token helpers.
package io.bidmachine;

public class e {
    /** The token's value. */
    public static Object c(BidToken token) {
        return token.getValue();
    }
}
