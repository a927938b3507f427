package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * Serializes a short array one element at a time.
 */
public final class ShortArraySerializer extends PrimitiveArraySerializerBase {

    @NotNull
    public static final ShortArraySerializer INSTANCE = new ShortArraySerializer();

    public ShortArraySerializer() {
        super(ShortElementSerializer.INSTANCE);
    }

    @Override
    public final int sizeOf(Object obj) {
        short[] array = ((ShortArrayWrapper) obj).storage;
        KotlinChecks.checkNotNullParameter(array, "$this$collectionSize");
        return array.length;
    }

    @Override
    public final void readElement(ElementDecoder decoder, int i, Object obj, boolean z) {
        ShortArrayBuilder builder = (ShortArrayBuilder) obj;
        KotlinChecks.checkNotNullParameter(builder, "builder");
        short element = decoder.decodeInlineElement(this.descriptor, i).decodeShort();
        // Capacity is ensured before the write, and the position then moves forward by one.
        ArrayBuilderSupport.ensureCapacity(builder);
        short[] buffer = builder.buffer;
        int i2 = builder.position;
        builder.position = i2 + 1;
        buffer[i2] = element;
    }

    @Override
    public final Object toBuilder(Object obj) {
        short[] array = ((ShortArrayWrapper) obj).storage;
        KotlinChecks.checkNotNullParameter(array, "$this$toBuilder");
        // The builder starts from the existing array's contents.
        return new ShortArrayBuilder(array);
    }

    @Override
    public final Object empty() {
        short[] array = new short[0];
        return new ShortArrayWrapper(array);
    }

    @Override
    public final void serialize(ElementEncoder encoder, Object obj, int i) {
        short[] content = ((ShortArrayWrapper) obj).storage;
        KotlinChecks.checkNotNullParameter(encoder, "encoder");
        KotlinChecks.checkNotNullParameter(content, "content");
        // Only the first i elements are written, so i must not exceed the array length.
        for (int i2 = 0; i2 < i; i2++) {
            encoder.encodeInlineElement(this.descriptor, i2).encodeShort(content[i2]);
        }
    }
}
