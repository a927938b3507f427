// Stand-in for Firebase Encoders' object encoder context (compiled into the app under this name):
// takes the named fields of the value being encoded.
package com.ixvonix.lib;

public interface EncoderContext {
    EncoderContext add(String name, Object value);
}
