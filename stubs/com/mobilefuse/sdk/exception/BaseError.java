// Stand-in for com.mobilefuse.sdk.exception.BaseError of the MobileFuse SDK: no network; only the members that the app's code uses.
package com.mobilefuse.sdk.exception;

public class BaseError {
    private final String message;

    public BaseError(String message) { this.message = message; }

    public String getMessage() { return message; }
}
