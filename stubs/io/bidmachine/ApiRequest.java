// Stand-in for io.bidmachine.ApiRequest of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine;

import java.net.URLConnection;

public class ApiRequest {
    /** A failed call yields its error. */
    public static Object a(Throwable error, URLConnection connection) {
        return error;
    }
}
