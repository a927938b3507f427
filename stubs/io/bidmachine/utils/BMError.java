// Stand-in for io.bidmachine.utils.BMError of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.utils;

public class BMError {
    private final int code;
    private final String message;

    public BMError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** A required value is missing. */
    public static BMError notFound(String what) {
        return new BMError(101, what + " not found");
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "BMError(" + code + ", " + message + ")";
    }
}
