// Stand-in for Firebase's data encoder interface (compiled into the app under this name).
package com.ixvonix.lib;

import java.io.IOException;

/** Writes a value into a target (a writer or an encoder context). */
public interface Encoder2 {
    void encode(Object value, Object target) throws IOException;
}
