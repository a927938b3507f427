// Stand-in for com.moloco.sdk.publisher.MolocoAdError of the Moloco SDK: no network; only the members that the app's code uses.
package com.moloco.sdk.publisher;

public final class MolocoAdError {
    public enum ErrorType { UNKNOWN, SDK_INIT_ERROR, AD_LOAD_FAILED, AD_SHOW_ERROR, AD_BID_PARSE_ERROR, AD_SIGNAL_COLLECTION_FAILED }

    private final String adUnitId;
    private final ErrorType errorType;

    public MolocoAdError(String adUnitId, ErrorType errorType) {
        this.adUnitId = adUnitId;
        this.errorType = errorType;
    }

    public String getAdUnitId() { return adUnitId; }

    public ErrorType getErrorType() { return errorType; }
}
