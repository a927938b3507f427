/*
 * An immutable holder of one MIME type string, set at construction.
 */
package com.ixvonix.lib;

/**
 * The format a codec is configured for.
 */
public final class CodecFormat {
    public final String mimeType;

    public CodecFormat(String mimeType) {
        this.mimeType = mimeType;
    }
}
