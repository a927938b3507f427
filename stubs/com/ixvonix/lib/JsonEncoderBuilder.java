// Stand-in for Firebase Encoders' JSON encoder builder (compiled into the app under this name): the
// encoders registered per type, with the fallback that fails for an unknown type.
package com.ixvonix.lib;

import java.util.HashMap;
import java.util.Map;

public class JsonEncoderBuilder {
    public final Map<Class<?>, ValueEncoder> encoders = new HashMap<>();
    public ValueEncoder fallbackEncoder = new UnsupportedEncoder(0);

    public JsonEncoderBuilder registerEncoder(Class<?> type, ValueEncoder encoder) {
        encoders.put(type, encoder);
        return this;
    }

    public ValueEncoder encoderFor(Class<?> type) {
        ValueEncoder encoder = encoders.get(type);
        return encoder != null ? encoder : fallbackEncoder;
    }
}
