package com.ixvonix.lib;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Each instance owns its own CharBuffer, so encoders and decoders of different formats never share
 * one.
 */
public abstract class JsonFormat implements JsonCodec {
    public static final DefaultFormat DEFAULT = new DefaultFormat();
    public final JsonConfiguration configuration;
    public final Completable2 module;
    public final CharBuffer buffer;

    public JsonFormat(JsonConfiguration jsonConfiguration, Completable2 completable2) {
        this.configuration = jsonConfiguration;
        this.module = completable2;
        this.buffer = new CharBuffer();
    }

    @Override
    @NotNull
    public final Completable2 getModule() {
        return this.module;
    }

    /**
     * The whole string must be one value. Any token other than 10 after it is rejected, and the
     * message quotes the last character read.
     */
    public final Object decodeFromString(@NotNull KSerializer deserializer, @NotNull String str) {
        Intrinsics.f(str, "string");
        JsonReader jsonStringReader = new JsonReader(str);
        Object s = new JsonDecoder(this, 1, jsonStringReader, deserializer.getDescriptor(), null).decode(deserializer);
        if (jsonStringReader.nextToken() == 10) {
            return s;
        }
        JsonErrors.fail(jsonStringReader, StringUtils.newBuilder("Expected EOF after parsing, but had ").append(jsonStringReader.source.charAt(jsonStringReader.position - 1)).append(" instead").toString(), 0, null, 6);
        // Reached only if fail returns; in that case a NullPointerException is raised.
        throw null;
    }

    @NotNull
    public final String encodeToString(@NotNull KSerializer serializer, Object obj) {
        // The writer is released in finally, so it is returned even when serialization throws.
        JsonStringWriter jsonStringWriter = new JsonStringWriter();
        try {
            AppUtils.encodeTo(this, jsonStringWriter, serializer, obj);
            return jsonStringWriter.toString();
        } finally {
            jsonStringWriter.release();
        }
    }

    public static final class DefaultFormat extends JsonFormat {
        public DefaultFormat() {
            super(new JsonConfiguration(false, false, false, false, false, true, "    ", false, false, "type", false, true), EmptyModule.INSTANCE);
        }
    }
}
