/*
 * Base kotlinx.serialization decoder that addresses values by tag rather than by position.
 * Subclasses map a descriptor element to a tag with getTag and read each primitive kind from a
 * tag. Element reads compute the tag and read it at once. Standalone reads take the tag from the
 * top of the tags stack through popTag. A nested serializable element pushes its tag, runs
 * decodeSerializableValue, and pops the tag only if the nested decode did not already pop it.
 * tagPending records that pop and is cleared after each nested element.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class TaggedDecoder<Tag> implements Decoder, CompositeDecoder {
    /**
     * Stack of tags waiting to be read, with the current tag last. getTag returns Strings, which
     * are cast unchecked to Tag before they are pushed.
     */
    @NotNull
    public final ArrayList<Tag> tags = new ArrayList<>();
    /**
     * Set by popTag and cleared at the end of each serializable element. It tells the element
     * method whether the nested decode already removed the tag it pushed.
     */
    public boolean tagPending;

    @Override
    public abstract boolean decodeNotNullMark();

    /**
     * Must return the tag for the given element index of the descriptor. It is used both for
     * direct element reads and for the tags pushed before nested decodes.
     */
    public abstract String getTag(@NotNull SerialDescriptor descriptor, int index);

    public abstract boolean decodeBooleanTag(Tag nodeTag);

    public abstract byte decodeByteTag(Tag nodeTag);

    public abstract short decodeShortTag(Tag nodeTag);

    public abstract int decodeIntTag(Tag nodeTag);

    public abstract long decodeLongTag(Tag nodeTag);

    public abstract float decodeFloatTag(Tag nodeTag);

    public abstract double decodeDoubleTag(Tag nodeTag);

    public abstract char decodeCharTag(Tag nodeTag);

    @NotNull
    public abstract String decodeStringTag(Tag nodeTag);

    @NotNull
    public abstract Decoder decodeInlineTag(Tag nodeTag, @NotNull SerialDescriptor inlineDescriptor);

    public abstract int decodeEnumTag(Tag nodeTag, @NotNull SerialDescriptor enumDescriptor);

    @Override
    public abstract <T> T decodeSerializableValue(@NotNull DeserializationStrategy<? extends T> strategy);

    /**
     * Removes and returns the last tag and marks it consumed. A single-value
     * decode calls this to take the tag its caller pushed.
     */
    public final Tag popTag() {
        // On an empty stack getLastIndex is -1 and remove throws IndexOutOfBoundsException. So
        // every standalone read needs a tag pushed by an enclosing element call.
        Tag lastTag = this.tags.remove(CollectionsKt.getLastIndex(this.tags));
        this.tagPending = true;
        return lastTag;
    }

    @Override
    public final boolean decodeBooleanElement(@NotNull SerialDescriptor descriptor, int index) {
        Intrinsics.f(descriptor, "descriptor");
        // The element reads never touch the tags stack or tagPending; the tag goes straight to the
        // subclass.
        return decodeBooleanTag((Tag) getTag(descriptor, index));
    }

    @Override
    public final byte decodeByteElement(@NotNull SerialDescriptor descriptor, int index) {
        Intrinsics.f(descriptor, "descriptor");
        return decodeByteTag((Tag) getTag(descriptor, index));
    }

    @Override
    public final short decodeShortElement(@NotNull SerialDescriptor descriptor, int index) {
        Intrinsics.f(descriptor, "descriptor");
        return decodeShortTag((Tag) getTag(descriptor, index));
    }

    @Override
    public final int decodeIntElement(@NotNull SerialDescriptor descriptor, int index) {
        Intrinsics.f(descriptor, "descriptor");
        return decodeIntTag((Tag) getTag(descriptor, index));
    }

    @Override
    public final long decodeLongElement(@NotNull SerialDescriptor descriptor, int index) {
        Intrinsics.f(descriptor, "descriptor");
        return decodeLongTag((Tag) getTag(descriptor, index));
    }

    @Override
    public final float decodeFloatElement(@NotNull SerialDescriptor descriptor, int index) {
        Intrinsics.f(descriptor, "descriptor");
        return decodeFloatTag((Tag) getTag(descriptor, index));
    }

    @Override
    public final double decodeDoubleElement(@NotNull SerialDescriptor descriptor, int index) {
        Intrinsics.f(descriptor, "descriptor");
        return decodeDoubleTag((Tag) getTag(descriptor, index));
    }

    @Override
    public final char decodeCharElement(@NotNull SerialDescriptor descriptor, int index) {
        Intrinsics.f(descriptor, "descriptor");
        return decodeCharTag((Tag) getTag(descriptor, index));
    }

    @Override
    @NotNull
    public final String decodeStringElement(@NotNull SerialDescriptor descriptor, int index) {
        Intrinsics.f(descriptor, "descriptor");
        return decodeStringTag((Tag) getTag(descriptor, index));
    }

    @Override
    @NotNull
    public final Decoder decodeInlineElement(@NotNull SerialDescriptor descriptor, int index) {
        Intrinsics.f(descriptor, "descriptor");
        // The element's own descriptor is passed along with the tag, so the inline decoder knows
        // what it is reading.
        return decodeInlineTag((Tag) getTag(descriptor, index), descriptor.getElementDescriptor(index));
    }

    @Override
    public final <T> T decodeSerializableElement(@NotNull SerialDescriptor descriptor, int index, @NotNull DeserializationStrategy<? extends T> deserializer, @Nullable T previousValue) {
        Intrinsics.f(descriptor, "descriptor");
        Intrinsics.f(deserializer, "deserializer");
        String tag = getTag(descriptor, index);
        // When invoked, calls decodeSerializableValue on this decoder with the given deserializer.
        // previousValue is not passed on.
        final class DeserializeAction extends ComposeLambdaBase<T> implements Function0<T> {
            @Override
            public final T invoke() {
                TaggedDecoder<Tag> decoder = TaggedDecoder.this;
                DeserializationStrategy<? extends T> strategy = deserializer;
                decoder.getClass();
                Intrinsics.f(strategy, "deserializer");
                return decoder.decodeSerializableValue(strategy);
            }

            public DeserializeAction() {
                super(0);
            }
        }
        DeserializeAction action = new DeserializeAction();
        // The push comes before the nested decode, so a primitive read inside the deserializer can
        // pop this tag as its own.
        this.tags.add((Tag) tag);
        T result = action.invoke();
        // Suppose the nested strategy calls decodeInt. popTag then removes the tag and sets
        // tagPending, so no second pop happens here. If instead the strategy reads only through
        // element calls, the tag is still on the stack and is removed here. Without this check a
        // tag would either be left behind or one too many would be removed.
        if (!this.tagPending) {
            popTag();
        }
        // Clearing the flag here makes the next element start fresh, including an enclosing
        // element whose nested decode ran this one.
        this.tagPending = false;
        return result;
    }

    /**
     * Same push, decode and conditional pop as decodeSerializableElement, but previousValue is handed on to the action.
     */
    @Override
    @Nullable
    public final Object decodeNullableSerializableElement(@NotNull SerialDescriptor descriptor, int index, @NotNull DeserializationStrategy deserializer, @Nullable Object previousValue) {
        Intrinsics.f(descriptor, "descriptor");
        Intrinsics.f(deserializer, "deserializer");
        String tag = getTag(descriptor, index);
        // The action receives previousValue in addition to this decoder and the deserializer.
        DeserializeAction2 action = new DeserializeAction2(this, deserializer, previousValue);
        this.tags.add((Tag) tag);
        Object result = action.invoke();
        if (!this.tagPending) {
            popTag();
        }
        this.tagPending = false;
        return result;
    }

    @Override
    public final boolean decodeBoolean() {
        // Each standalone read consumes the top tag and sets tagPending, marking it as taken for
        // the enclosing serializable element.
        return decodeBooleanTag(popTag());
    }

    @Override
    public final byte decodeByte() {
        return decodeByteTag(popTag());
    }

    @Override
    public final short decodeShort() {
        return decodeShortTag(popTag());
    }

    @Override
    public final int decodeInt() {
        return decodeIntTag(popTag());
    }

    @Override
    public final long decodeLong() {
        return decodeLongTag(popTag());
    }

    @Override
    public final float decodeFloat() {
        return decodeFloatTag(popTag());
    }

    @Override
    public final double decodeDouble() {
        return decodeDoubleTag(popTag());
    }

    @Override
    public final char decodeChar() {
        return decodeCharTag(popTag());
    }

    @Override
    @NotNull
    public final String decodeString() {
        return decodeStringTag(popTag());
    }

    @Override
    @NotNull
    public final Decoder decodeInline(@NotNull SerialDescriptor inlineDescriptor) {
        Intrinsics.f(inlineDescriptor, "descriptor");
        // The tag is popped before the inline decoder is built, so that decoder does not see it on
        // this decoder's stack.
        return decodeInlineTag(popTag(), inlineDescriptor);
    }

    @Override
    public final int decodeEnum(@NotNull SerialDescriptor enumDescriptor) {
        Intrinsics.f(enumDescriptor, "enumDescriptor");
        return decodeEnumTag(popTag(), enumDescriptor);
    }

    @Override
    @Nullable
    public final Void decodeNull() {
        // Returns null without popping. The tag pushed for a null element therefore stays on the
        // stack until the enclosing nullable-element call removes it.
        return null;
    }

    public final void l() {
        return;
    }

    /**
     * Starts with an empty tag stack and tagPending false, so the first standalone read needs a
     * tag pushed by an element call.
     */
    public TaggedDecoder() {
    }
}
