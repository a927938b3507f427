// Stand-in for com.explorestack.iab.IabError of BidMachine's IAB (MRAID/VAST) library: a plain local replacement with only the members the app calls.
package com.explorestack.iab;

public class IabError {
    private final int code;
    private final String message;

    public IabError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "IabError(" + code + ", " + message + ")";
    }
}
