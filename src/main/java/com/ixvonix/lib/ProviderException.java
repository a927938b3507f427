/*
 * An IOException that carries an integer errorCode besides its message, so callers can branch on
 * the code.
 */
package com.ixvonix.lib;

import java.io.IOException;

/** A data provider's failure, with the error code that tells its kind. */
public class ProviderException extends IOException {
    public final int errorCode;

    public ProviderException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
