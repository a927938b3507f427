/*
 * Performs one element decode for a TaggedDecoder as a zero-argument function. invoke first asks
 * the strategy's descriptor whether null is allowed. A nullable type is decoded straight away. For
 * any other type, the decoder must first read a not-null mark before decodeSerializableValue runs.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.DeserializationStrategy;

/**
 * The nested decode of TaggedDecoder.decodeNullableSerializableElement: a nullable element, or one
 * whose not-null mark is read, is decoded with the strategy; otherwise it decodes as null.
 */
public final class DeserializeAction2 extends ComposeLambdaBase<Object> implements Function0<Object> {
    public final TaggedDecoder<?> decoder;
    public final DeserializationStrategy<?> deserializer;
    public final Object previousValue;

    public DeserializeAction2(TaggedDecoder<?> decoder, DeserializationStrategy<?> deserializer, Object previousValue) {
        // Arity 0 matches the Function0 that invoke implements.
        super(0);
        this.decoder = decoder;
        this.deserializer = deserializer;
        this.previousValue = previousValue;
    }

    @Override
    public final Object invoke() {
        // The || short-circuits, so no mark is read from the input when the descriptor is
        // nullable.
        if (this.deserializer.getDescriptor().isNullable() || this.decoder.decodeNotNullMark()) {
            return this.decoder.decodeSerializableValue(this.deserializer);
        }
        return this.decoder.decodeNull();
    }
}
