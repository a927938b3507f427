// Stand-in for an SDK's base exception (compiled into the app under this name): a message and an
// optional cause; the flag and the defaults mask of its compiled constructor change nothing here.
package com.ixvonix.lib;

public class BaseException extends RuntimeException {
    public BaseException(String message, Throwable cause, boolean flag, int defaults) {
        super(message, cause);
    }
}
