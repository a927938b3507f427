/*
 * Encoder that writes a String value straight to a Writer. Any other argument types fail the casts
 * with ClassCastException.
 */
package com.ixvonix.lib;

import java.io.IOException;
import java.io.Writer;

public final class StringEncoder implements Encoder2 {
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((Writer) obj2).write((String) obj);
    }
}
