// Stand-in for com.google.android.ump.FormError of the Google User Messaging Platform (UMP) SDK: no network; only the members that the app's code uses.
package com.google.android.ump;

public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() { return errorCode; }

    public String getMessage() { return message; }
}
