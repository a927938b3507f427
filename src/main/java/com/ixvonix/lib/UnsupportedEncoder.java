/*
 * Always throws an EncodingException naming the value's canonical class name; both kinds behave
 * identically.
 */
package com.ixvonix.lib;

public final class UnsupportedEncoder implements ValueEncoder {
    public final int kind;

    public UnsupportedEncoder(int i) {
        this.kind = i;
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                EncoderContext context = (EncoderContext) obj2;
                // A null value fails at getClass. For a class without a canonical name, the text
                // "null" is appended.
                throw new EncodingException(new StringBuilder().append("Couldn't find encoder for type ").append(obj.getClass().getCanonicalName()).toString());
            default:
                EncoderContext context2 = (EncoderContext) obj2;
                throw new EncodingException(new StringBuilder().append("Couldn't find encoder for type ").append(obj.getClass().getCanonicalName()).toString());
        }
    }
}
