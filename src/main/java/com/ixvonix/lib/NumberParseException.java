/*
 * Abstract JSON processing error for number parsing. It records the parser's current location and
 * can wrap a NumberFormatException as its cause.
 */
package com.ixvonix.lib;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;

public abstract class NumberParseException extends JsonProcessingException
{
    public static final long serialVersionUID = 1;

    public NumberParseException(JsonParser parser, String message)
    {
        // A null parser gives a null location instead of failing.
        super(message, parser == null ? null : parser.getCurrentLocation(), null);
    }

    @Override
    public String getMessage()
    {
        return super.getMessage();
    }

    public NumberParseException(JsonParser parser, String message, NumberFormatException cause)
    {
        super(message, parser == null ? null : parser.getCurrentLocation(), cause);
    }
}
