// Stand-in for Firebase Encoders' protobuf encoder (compiled into the app under this name): writes a
// message's bytes to the stream.
package com.ixvonix.lib;

import java.io.IOException;
import java.io.OutputStream;

public class ProtoEncoder {
    public void encode(ProtoMessage message, OutputStream stream) throws IOException {
        stream.write(message.toByteArray());
    }
}
