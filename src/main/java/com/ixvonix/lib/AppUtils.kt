package com.ixvonix.lib

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.core.graphics.ColorUtils
import com.airbnb.lottie.model.animatable.AnimatableFloatValue
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue
import com.airbnb.lottie.model.animatable.AnimatablePointValue
import com.norsalix.art.database.entity.ExecuteState
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.request.ColorApiForCountryConfig
import java.io.EOFException
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer

class AppUtils : ObjectFactory, TrackFactory, ModuleFactory, BufferAllocator, ColorRequester {

    override fun requestColorConfig(callback: ColorApi.Callback) {
        // Only the read of the shared config state is locked. The network enqueue runs after the
        // lock is released.
        val config = synchronized(ConfigStore.lock) {
            // A config state of any other type fails here with ClassCastException.
            ConfigStore.configState.value as ColorApiForCountryConfig
        }
        config.get().enqueue(ColorCallback(callback))
    }

    override fun construct(): Any {
        // Each call returns a new, independent map.
        return ConcurrentHashMap<Any, Any>()
    }

    override fun buildFromBlock(block: ModuleSpec.Block): Module {
        val builder = ModuleBuilder()
        block.invoke(builder)
        return Module(builder)
    }

    override fun allocateBuffer(capacity: Int): ByteBuffer {
        val buffer = ByteBuffer.allocate(capacity)
        val emptyBuffer = EmptyBuffers.EMPTY
        return buffer
    }

    override fun track(id: Int, type: Int): Track {
        return EmptyTrack()
    }

    override fun releaseBuffer(buf: ByteBuffer) {
    }

    override fun addListener(listener: TrackListener) {
    }

    override fun endTracks() {
    }

    companion object {
        val INSTANCE = AppUtils()
        val SECOND_INSTANCE = AppUtils()
        var debugEnabled = false


        fun buildJson(builderAction: (JsonBuilder) -> Unit): JsonFormatImpl {
            val builder = JsonBuilder(JsonFormat.DEFAULT)
            builderAction.invoke(builder)
            // Array polymorphism is accepted only while the discriminator is left at "type".
            if (builder.useArrayPolymorphism && builder.classDiscriminator != "type") throw IllegalArgumentException(
                "Class discriminator should not be specified when array polymorphism is specified"
            )
            if (builder.prettyPrint) {
                // The default four-space indent skips the scan. An empty indent passes because
                // all() is true on an empty string.
                if (builder.prettyPrintIndent != "    ") {
                    val allWhitespace = builder.prettyPrintIndent.all {
                        it == ' ' || it == '\t' || it == '\n' || it == '\r'
                    }
                    if (!allWhitespace) {
                        throw IllegalArgumentException("Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had ${builder.prettyPrintIndent}")
                    }
                }
            } else {
                // Without pretty printing, any indent other than the default is rejected rather
                // than ignored.
                if (builder.prettyPrintIndent != "    ") {
                    throw IllegalArgumentException(
                        "Indent should not be specified when default printing mode is used"
                    )
                }
            }

            // Arguments are positional and must stay in JsonConfiguration's constructor order.
            val configuration = JsonConfiguration(
                builder.encodeDefaults, builder.ignoreUnknownKeys, builder.isLenient,
                builder.allowStructuredMapKeys, builder.prettyPrint, builder.explicitNulls, builder.prettyPrintIndent,
                builder.coerceInputValues, builder.useArrayPolymorphism, builder.classDiscriminator,
                builder.allowTrailingComma, builder.allowComments
            )

            return JsonFormatImpl(configuration, builder.serializersModule)
        }

        fun <T> encodeTo(format: JsonFormat, writer: JsonStringWriter, serializer: KSerializer<T>, value: T) {
            val es = arrayOfNulls<EncoderSlot>(ArrayUtils.values(4).size)
            // The configuration's prettyPrint decides the encoder, so the indent validated in
            // buildJson is used only by PrettyEncoder.
            val encoder = if (format.configuration.prettyPrint) {
                PrettyEncoder(writer, format)
            } else {
                BaseEncoder(writer)
            }
            val session = EncodeSession(encoder, format, 1, es)
            session.encode(serializer, value)
        }

        fun fail(task: PaintingTaskBrief) {
            throw RuntimeException("Should not be here")
        }

        @ColorInt
        fun resolveThemeColor(@AttrRes attr: Int, view: View): Int {
            return ThemeColors.resolveColor(
                view.context,
                attr,
                view.javaClass.canonicalName
            )
        }

        fun emptyList2(): List<Any> {
            return Collections.emptyList()
        }

        fun failState(state: ExecuteState) {
            throw RuntimeException("Should not be here")
        }

        /**
         * Composites `color2`, with its alpha scaled by `ratio`, over `color1`.
         *
         * @param ratio between 0.0 and 1.0, 0.0 gives all `color1`, and 1.0 gives
         * `color2` composited at its own alpha.
         * @param color1 the background color.
         * @param color2 the overlay color.
         */
        @ColorInt
        fun blendColor(
            @FloatRange(from = 0.0, to = 1.0) ratio: Float,
            @ColorInt color1: Int,
            @ColorInt color2: Int
        ): Int {
            // Worked example: color2 alpha 255 with ratio 0.5 gives Math.round(127.5) = 128 as the
            // overlay alpha. Ratio 0 gives alpha 0, so color1 comes back as composited.
            val a = Color.alpha(color2)
            val factor = Math.round(a * ratio)
            val b = ColorUtils.setAlphaComponent(color2, factor)
            return ColorUtils.compositeColors(b, color1)
        }

        fun failContext(context: Context, id: String, s: String) {
            throw RuntimeException("Should not be here")
        }


        fun serializerFor(
            kc: KClass<Any>,
            types: List<KType>,
            list: ArrayList<KSerializer<Any>>
        ): KSerializer<Any>? {
            // list holds one serializer per type argument in declaration order. Maps and pairs
            // read index 0 and 1, Triple reads index 0 to 2.
            return when {
                kc == ClassRefs.kotlinClass(Collection::class.java) -> ArrayListSerializer(list[0])
                kc == ClassRefs.kotlinClass(List::class.java) -> ArrayListSerializer(list[0])
                kc == ClassRefs.kotlinClass(MutableList::class.java) -> ArrayListSerializer(list[0])
                kc == ClassRefs.kotlinClass(ArrayList::class.java) -> ArrayListSerializer(list[0])
                kc == ClassRefs.kotlinClass(HashSet::class.java) -> HashSetSerializer(list[0])
                // Read-only Set and MutableSet both map to LinkedHashSetSerializer, while HashSet
                // keeps its own serializer.
                kc == ClassRefs.kotlinClass(Set::class.java) -> LinkedHashSetSerializer(list[0])
                kc == ClassRefs.kotlinClass(MutableSet::class.java) -> LinkedHashSetSerializer(list[0])
                kc == ClassRefs.kotlinClass(LinkedHashSet::class.java) -> LinkedHashSetSerializer(
                    (list[0]))
                (kc == ClassRefs.kotlinClass(HashMap::class.java)) -> HashMapSerializer(
                    list[0],
                    list[1]
                )
                kc == ClassRefs.kotlinClass(Map::class.java) -> LinkedHashMapSerializer(
                    list[0], list[1])
                kc == ClassRefs.kotlinClass(MutableMap::class.java) -> LinkedHashMapSerializer(
                    list[0],
                    list[1])
                kc == ClassRefs.kotlinClass(LinkedHashMap::class.java) -> LinkedHashMapSerializer(
                    (list[0]),
                    (list[1])
                )
                (kc == ClassRefs.kotlinClass(Map.Entry::class.java)) -> MapEntrySerializer(
                    (list[0]),
                    (list[1])
                )
                kc == ClassRefs.kotlinClass(PairValue::class.java) -> PairSerializer(
                    (list[0]),
                    (list[1])
                )
                (kc == ClassRefs.kotlinClass(Triple::class.java)) -> TripleSerializer(
                    (list[0]),
                    (list[1]),
                    (list[2])
                )
                // For arrays the element class comes from the first type argument, not from kc.
                kc.java.isArray -> ArraySerializer(
                    (types[0].classifier as KClass<Any>),
                    (list[0])
                )
                else -> null
            } ?: list.toTypedArray().let {
                // Any class not matched above falls back to lookup by class, passing every
                // type-argument serializer.
                kc.findSerializer(
                    *it
                ) as KSerializer<Any>?
            }
        }

        fun animatableFloat(
            reader: JsonReader,
            options: ParseOptions,
            withDefault: Boolean
        ) = AnimatableFloatValue(
            KeyframeParser.parseKeyframes(
                if (withDefault) Floats.defaultFloat() else 1f, options,
                SerializerLookup.floatParser, reader
            )
        )

        fun animatableInteger(reader: KeyframeReader, options: ParseOptions) =
            AnimatableIntegerValue(
                KeyframeParser.parseKeyframes(1f, options, Classes.integerParser, reader)
            )

        fun animatablePoint(reader: KeyframeReader, options: ParseOptions) =
            AnimatablePointValue(
                KeyframeParser.parseKeyframes(
                    Floats.defaultFloat(), options, PointParser.pointParser, reader)
            )


        /**
         * Bytes left in the source are limit minus offset. With limit 100, offset 90 and size 16,
         * only 10 remain, so this throws before either buffer is touched.
         */
        fun readBufferContent(source: ByteSource, buffer: ByteBuffer, size: Int) {
            val input = source.buffer
            val position = source.offset
            if ((source.limit - position) < size) {
                throw EOFException("Not enough bytes to read a buffer content of size $size.")
            }

            // Saved so the output buffer's caller gets its original limit back. Only the window
            // [position, position + size) is exposed during the copy.
            val oldLimit: Int = buffer.limit()
            try {
                // Copy exactly `size` bytes into the output buffer
                (buffer as Buffer).limit(buffer.position() + size)
                ByteBuffers.copyBytes(input, buffer, position)
            } finally {
                // Restore the output buffer's limit even if the copy fails
                (buffer as Buffer).limit(oldLimit)
            }
            // The source advances only after a successful copy, so a failed copy leaves its offset
            // where it was.
            source.consume(size)
        }

        fun serializerOf(context: SerializerContext, type: KType): KSerializer<Any?> {
            // A missing serializer throws here instead of returning null.
            return SerializerLookup.serializerOrNull(context, type, true)
                ?: kotlinClassOf(type).throwNotSerializable()
        }

        fun serializersOf(
            context: SerializerContext,
            typeArguments: List<KType>,
            throwOnMissing: Boolean
        ): ArrayList<KSerializer<Any>>? = when (throwOnMissing) {
            // This is the lenient path. The first type argument without a serializer makes the
            // whole result null, and no partial list is returned.
            false -> ArrayList<KSerializer<Any?>>(
                CollectionSizes.sizeOrDefault(
                    typeArguments,
                    10
                )
            ).also { t ->
                typeArguments.forEach {
                    t.add(
                        SerializerLookup.serializerOrNull(context, it, false) ?: return null
                    )
                }
            }
            // This is the strict path. serializerOf throws on the first type argument that has no
            // serializer.
            true -> ArrayList<KSerializer<Any?>>(
                CollectionSizes.sizeOrDefault(
                    typeArguments,
                    10
                )
            ).also { t -> t.addAll(typeArguments.map { serializerOf(context, it) }) }
        } as ArrayList<KSerializer<Any>>?

        fun createReifiedSerializer(
            reifiedType: Type,
            cache: SerializerCache,
            fallback: SerializerFallback?
        ): ReifiedSerializer {
            return ReifiedSerializer(reifiedType, cache, fallback)
        }
    }
}
