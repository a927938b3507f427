// Stand-in for PubMatic's POBError (com.pubmatic.sdk.common.POBError): why a request failed, its
// code and message.
package com.pubmatic.sdk.common;

public class POBError {
    private final int errorCode;
    private final String errorMessage;

    public POBError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorMessage;
    }
}
