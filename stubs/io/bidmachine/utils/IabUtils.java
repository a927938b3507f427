// Stand-in for io.bidmachine.utils.IabUtils of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.utils;

import com.explorestack.iab.IabError;

public final class IabUtils {
    private IabUtils() {
    }

    /** An IAB error becomes a BidMachine error with its text. */
    public static BMError mapError(IabError error) {
        return new BMError(100, error == null ? "unknown" : error.toString());
    }
}
