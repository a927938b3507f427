/*
 * Enum of the two HTTP request methods, GET and POST, each of which can set its method name on a
 * connection.
 */
package com.ixvonix.lib;

import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URLConnection;

public enum HttpMethod {
    Get("GET"),
    Post("POST");
    
    private final String methodName;

    /**
     * Only an HttpURLConnection gets the method set; any other URLConnection is left as is. A
     * ProtocolException from setRequestMethod is passed to the caller.
     */
    public void applyTo(URLConnection uRLConnection) throws ProtocolException {
        if (uRLConnection instanceof HttpURLConnection) {
            ((HttpURLConnection) uRLConnection).setRequestMethod(this.methodName);
        }
    }

    HttpMethod(String str) {
        this.methodName = str;
    }
}
