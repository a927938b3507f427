// Stand-in for a Firebase Encoders protobuf message (compiled into the app under this name): its
// encoded bytes.
package com.ixvonix.lib;

public interface ProtoMessage {
    byte[] toByteArray();
}
