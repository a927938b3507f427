/*
 * RuntimeException whose message-only constructor may report itself: with a non-null message and
 * the Facebook SDK initialized, it sends the message to ErrorReporter when nextInt(100) is above
 * 50, which is 49 of the 100 possible draws. The other constructors never report, and toString
 * returns only the message.
 */
package com.ixvonix.lib;

import com.facebook.FacebookSdk;

import java.util.Random;

public class ErrorReportException extends RuntimeException {
    public static final long serialVersionUID = 1;

    public ErrorReportException() {
    }

    @Override
    public String toString() {
        return getMessage();
    }

    public ErrorReportException(String str) {
        super(str);
        Random random = new Random();
        if (str != null && FacebookSdk.isInitialized() && random.nextInt(100) > 50) {
            ErrorReporter.report(new ErrorReportCallback(str), ErrorReporter.Type.ErrorReport);
        }
    }

    public ErrorReportException(String str, Exception exc) {
        super(str, exc);
    }

    public ErrorReportException(Throwable throwable) {
        super(throwable);
    }
}
