// Stand-in for Firebase Encoders' EncodingException (compiled into the app under this name).
package com.ixvonix.lib;

public class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
