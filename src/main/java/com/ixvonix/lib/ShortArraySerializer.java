/*
 * kotlinx.serialization serializer for short arrays, built on the library's primitive array
 * serializer. It names ShortSerializer as the element serializer and reports the array length as
 * the collection size. For decoding, it turns an existing array into a ShortArrayBuilder and
 * appends each decoded short to it; for encoding, it writes the first n elements. A shared
 * INSTANCE is provided, though the constructor stays public.
 */
package com.ixvonix.lib;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;
import kotlinx.serialization.internal.ShortArrayBuilder;
import kotlinx.serialization.internal.ShortSerializer;

import org.jetbrains.annotations.NotNull;

public final class ShortArraySerializer extends PrimitiveArraySerializer {

    @NotNull
    public static final ShortArraySerializer INSTANCE = new ShortArraySerializer();

    public ShortArraySerializer() {
        super(ShortSerializer.INSTANCE);
    }

    @Override
    public final int collectionSize(Object obj) {
        short[] array = (short[]) obj;
        KotlinChecks.checkNotNullParameter(array, "$this$collectionSize");
        return array.length;
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int i, PrimitiveArrayBuilder obj, boolean z) {
        ShortArrayBuilder builder = (ShortArrayBuilder) obj;
        KotlinChecks.checkNotNullParameter(builder, "builder");
        // Decodes the element at index i as an inline short through this serializer's descriptor;
        // the boolean flag is not read.
        short element = decoder.decodeInlineElement(getDescriptor(), i).decodeShort();
        builder.append$kotlinx_serialization_core(element);
    }

    @Override
    public final Object toBuilder(Object obj) {
        short[] array = (short[]) obj;
        KotlinChecks.checkNotNullParameter(array, "$this$toBuilder");
        // Starts the builder from the given array's contents.
        return new ShortArrayBuilder(array);
    }

    @Override
    public final Object empty() {
        // Returns a new zero-length array on each call.
        short[] array = new short[0];
        return array;
    }

    @Override
    public final void writeContent(CompositeEncoder encoder, Object obj, int i) {
        short[] content = (short[]) obj;
        KotlinChecks.checkNotNullParameter(encoder, "encoder");
        KotlinChecks.checkNotNullParameter(content, "content");
        // Writes only the first i elements, so i must not exceed content.length or the indexing
        // throws.
        for (int i2 = 0; i2 < i; i2++) {
            encoder.encodeInlineElement(getDescriptor(), i2).encodeShort(content[i2]);
        }
    }
}
