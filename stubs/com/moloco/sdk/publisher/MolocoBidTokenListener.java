// Stand-in for com.moloco.sdk.publisher.MolocoBidTokenListener of the Moloco SDK: no network; only the members that the app's code uses.
package com.moloco.sdk.publisher;

public interface MolocoBidTokenListener {
    /** Called with the token, or with an error type when there is none. */
    void onBidTokenResult(String bidToken, MolocoAdError.ErrorType errorType);
}
