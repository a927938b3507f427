// Stand-in for Firebase Encoders' object encoder (compiled into the app under this name): writes a
// value into the encoder context it is given.
package com.ixvonix.lib;

public interface ValueEncoder {
    void encode(Object value, Object context);
}
