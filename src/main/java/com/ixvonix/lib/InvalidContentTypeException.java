/*
 * A provider exception that prefixes the given text with "Invalid content type: " and carries code
 * 2003.
 */
package com.ixvonix.lib;

public final class InvalidContentTypeException extends ProviderException {
    public InvalidContentTypeException(String message) {
        super(StringHelper.concat("Invalid content type: ", message), 2003);
    }
}
