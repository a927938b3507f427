// Stand-in for com.inmobi.ads.InMobiAdRequestStatus of the InMobi SDK: no network; only the members that the app's code uses.
package com.inmobi.ads;

public final class InMobiAdRequestStatus {
    /**
     * The real InMobi SDK has many more codes.
     */
    public enum StatusCode { NO_ERROR, NETWORK_UNREACHABLE, NO_FILL, INTERNAL_ERROR }

    private final StatusCode statusCode;

    public InMobiAdRequestStatus(StatusCode statusCode) { this.statusCode = statusCode; }

    public StatusCode getStatusCode() { return statusCode; }

    public String getMessage() { return statusCode.name(); }
}
