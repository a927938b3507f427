package com.ixvonix.lib;

public abstract class NumberParseException extends ParseProcessingException
{
    public static final long serialVersionUID = 1;

    public NumberParseException(TokenParser parser, String message)
    {
        // The parser may be null, in which case the location is null rather than causing an
        // exception.
        super(message, parser == null ? null : parser.getCurrentLocation(), null);
    }

    @Override
    public String getMessage()
    {
        return super.getMessage();
    }

    public NumberParseException(TokenParser parser, String message, NumberFormatException cause)
    {
        super(message, parser == null ? null : parser.getCurrentLocation(), cause);
    }
}
