// Stand-in for the generated protobuf encoder holder (compiled into the app under this name).
package com.ixvonix.lib;

public final class ProtoEncoders {
    public static final ProtoEncoder ENCODER = new ProtoEncoder();

    private ProtoEncoders() {
    }
}
