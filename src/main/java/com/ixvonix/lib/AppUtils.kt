/*
 * Gathers adapters and static helpers. One field-less class acts as a gson object constructor, an
 * ExoPlayer extractor output that drops every track, a ktor OkHttp engine factory and byte
 * allocator, and a color-config requester. The kotlinx.serialization helpers work as a pair:
 * serializersOf resolves one serializer per type argument, in order, and serializerFor uses that
 * list to build a collection, map, pair, triple or array serializer for a class, or falls back to
 * lookup by class. Other helpers parse Lottie keyframes, copy bytes out of a ktor buffer, blend or
 * resolve colors, and read painting progress rows straight from the app database.
 */
package com.ixvonix.lib

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.core.graphics.ColorUtils
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.model.animatable.AnimatableFloatValue
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue
import com.airbnb.lottie.model.animatable.AnimatablePointValue
import com.airbnb.lottie.parser.FloatParser
import com.airbnb.lottie.parser.IntegerParser
import com.airbnb.lottie.parser.KeyframeListParser
import com.airbnb.lottie.parser.PointFParser
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.utils.Utils
import com.google.android.exoplayer2.extractor.DummyTrackOutput
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.material.color.MaterialColors
import com.google.gson.internal.ObjectConstructor
import com.norsalix.art.database.entity.ExecuteState
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.database.AppDatabase
import com.norsalix.art.request.ColorApiForCountryConfig
import com.norsalix.art.request.RequestManager
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.bits.Allocator
import io.ktor.utils.io.bits.Memory
import io.ktor.utils.io.bits.copyTo
import io.ktor.utils.io.core.Buffer as ByteSource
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
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull

/**
 * The class has no fields, so every instance behaves the same and one object can be handed to each
 * of these libraries.
 */
class AppUtils : ObjectConstructor<Any>, ExtractorOutput, HttpClientEngineFactory<OkHttpConfig>, Allocator, ColorRequester {

    override fun requestColorConfig(callback: ColorApi.Callback) {
        // Only the read of the shared config is done under RequestManager.LOCK; the request is
        // enqueued after the lock is released, so a slow enqueue never holds the lock.
        val config = synchronized(RequestManager.LOCK) {
            RequestManager.colorApiForCountryConfig.value as ColorApiForCountryConfig
        }
        // The caller's callback is wrapped in a ColorCallback before the request is enqueued.
        config.get().enqueue(ColorCallback(callback))
    }

    override fun construct(): Any {
        // gson fills whatever construct returns, and each call gives a new map; a
        // ConcurrentHashMap throws NullPointerException on a null key or value, so JSON nulls
        // cannot be stored in it.
        return ConcurrentHashMap<Any, Any>()
    }

    override fun create(block: OkHttpConfig.() -> Unit): HttpClientEngine {
        // The block runs on a fresh config before the engine is built, so the engine only ever
        // sees the finished settings.
        val builder = OkHttpConfig()
        block.invoke(builder)
        return OkHttpEngine(builder)
    }

    override fun alloc(capacity: Int): Memory {
        // Heap buffer of exactly `capacity` bytes; a negative capacity makes ByteBuffer.allocate
        // throw IllegalArgumentException.
        val buffer = ByteBuffer.allocate(capacity)
        val emptyBuffer = Memory.Empty
        return Memory(buffer)
    }

    // Allocator's Long form, as ktor's DefaultAllocator: a size that fits an Int.
    override fun alloc(size: Long): Memory = alloc(Math.toIntExact(size))

    override fun track(id: Int, type: Int): TrackOutput {
        // Each call returns a new DummyTrackOutput, so the samples of every track id and type are
        // thrown away.
        return DummyTrackOutput()
    }

    /**
     * Nothing is released here; a heap buffer from alloc is reclaimed by the garbage collector
     * once it is unreachable.
     */
    override fun free(buf: Memory) {
    }

    /**
     * The seek map and the end-of-tracks signal are ignored, like the track data.
     */
    override fun seekMap(seekMap: SeekMap) {
    }

    override fun endTracks() {
    }

    companion object {
        /**
         * Both instances are separate objects, but with no fields they act the same.
         */
        val INSTANCE = AppUtils()
        val SECOND_INSTANCE = AppUtils()
        var debugEnabled = false


        /** A Json configured by the builder, starting from the default one (the library's Json { }). */
        fun buildJson(builderAction: (JsonBuilder) -> Unit): Json = Json(JsonFormat.DEFAULT.json) { builderAction(this) }

        fun fail(task: PaintingTaskBrief) {
            // Whatever task is passed, this always throws.
            throw RuntimeException("Should not be here")
        }

        @ColorInt
        fun resolveThemeColor(@AttrRes attr: Int, view: View): Int {
            // MaterialColors.getColor throws IllegalArgumentException when the view's theme does
            // not define `attr`, and the view's class name is put in that message.
            return MaterialColors.getColor(
                view.context,
                attr,
                view.javaClass.canonicalName
            )
        }

        @JvmStatic
        fun emptyList2(): List<Any> {
            // The shared empty list cannot be changed; add or remove throws
            // UnsupportedOperationException.
            return Collections.emptyList()
        }

        /**
         * The stored progress of jigsaw pictures. Jigsaw pictures are not painted in this version
         * (a stored state for one is a fault), and the database keeps no jigsaw table: none.
         */
        @JvmStatic
        fun getJigsawStates(): List<ExecuteState> = Collections.emptyList()

        fun failState(state: ExecuteState) {
            // Always throws, whatever state is passed.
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
            val a = Color.alpha(color2)
            // Example: color2 with alpha 200 and ratio 0.5 gives round(100.0) = 100, so color2 is
            // drawn at alpha 100; ratio 0 gives alpha 0, leaving color1.
            val factor = Math.round(a * ratio)
            val b = ColorUtils.setAlphaComponent(color2, factor)
            return ColorUtils.compositeColors(b, color1)
        }

        fun failContext(context: Context, id: String, s: String) {
            // Always throws, whatever the arguments.
            throw RuntimeException("Should not be here")
        }


        fun serializerFor(
            kc: KClass<Any>,
            types: List<KType>,
            list: ArrayList<KSerializer<Any>>
        ): KSerializer<Any>? {
            // `list` holds the type-argument serializers in declaration order: index 0 is the
            // element or key, index 1 the value, index 2 a triple's third part. A kind that needs
            // more entries than `list` has throws IndexOutOfBoundsException. Classes are compared
            // with ==, so a subclass such as LinkedList matches no branch and goes to the
            // fallback.
            return when {
                // Every list kind maps to ListSerializer, which decodes into an ArrayList.
                kc == ClassRefs.kotlinClass(Collection::class.java) -> ListSerializer(list[0])
                kc == ClassRefs.kotlinClass(List::class.java) -> ListSerializer(list[0])
                kc == ClassRefs.kotlinClass(MutableList::class.java) -> ListSerializer(list[0])
                kc == ClassRefs.kotlinClass(ArrayList::class.java) -> ListSerializer(list[0])
                kc == ClassRefs.kotlinClass(HashSet::class.java) -> SetSerializer(list[0])
                // Every set kind maps to the library's set serializer, which decodes a LinkedHashSet.
                kc == ClassRefs.kotlinClass(Set::class.java) -> SetSerializer(list[0])
                kc == ClassRefs.kotlinClass(MutableSet::class.java) -> SetSerializer(list[0])
                kc == ClassRefs.kotlinClass(LinkedHashSet::class.java) -> SetSerializer(
                    (list[0]))
                (kc == ClassRefs.kotlinClass(HashMap::class.java)) -> MapSerializer(
                    list[0],
                    list[1]
                )
                kc == ClassRefs.kotlinClass(Map::class.java) -> MapSerializer(
                    list[0], list[1])
                kc == ClassRefs.kotlinClass(MutableMap::class.java) -> MapSerializer(
                    list[0],
                    list[1])
                kc == ClassRefs.kotlinClass(LinkedHashMap::class.java) -> MapSerializer(
                    (list[0]),
                    (list[1])
                )
                (kc == ClassRefs.kotlinClass(Map.Entry::class.java)) -> MapEntrySerializer(
                    (list[0]),
                    (list[1])
                )
                // A class equal to PairValue gets a PairSerializer.
                kc == ClassRefs.kotlinClass(PairValue::class.java) -> PairSerializer(
                    (list[0]),
                    (list[1])
                )
                (kc == ClassRefs.kotlinClass(Triple::class.java)) -> TripleSerializer(
                    (list[0]),
                    (list[1]),
                    (list[2])
                )
                // The element class comes from the first type argument's classifier; a classifier
                // that is a type parameter and not a class makes the cast throw
                // ClassCastException.
                kc.java.isArray -> ArraySerializer(
                    (types[0].classifier as KClass<Any>),
                    (list[0])
                )
                else -> null
            } as KSerializer<Any>? ?: list.toTypedArray().let {
                // Any class not matched above falls back to lookup by class, passing every
                // type-argument serializer; a class with none gives null.
                try {
                    // The empty module has no contextual or polymorphic registrations, so only the
                    // class's own or a built-in serializer can be found.
                    EmptySerializersModule().serializer(kc, it.toList(), false) as KSerializer<Any>?
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
        }

        /**
         * With withDefault, values are multiplied by Utils.dpScale() (screen density); without it
         * they are kept as written.
         */
        fun animatableFloat(
            reader: JsonReader,
            options: LottieComposition,
            withDefault: Boolean
        ) = AnimatableFloatValue(
            KeyframeListParser.parseKeyframes(
                if (withDefault) Utils.dpScale() else 1f, options,
                FloatParser.INSTANCE, reader
            )
        )

        /**
         * Integer keyframes are never scaled.
         */
        fun animatableInteger(reader: JsonReader, options: LottieComposition) =
            AnimatableIntegerValue(
                KeyframeListParser.parseKeyframes(1f, options, IntegerParser.INSTANCE, reader)
            )

        // Points read separate x and y easing, as Lottie's own point parser does.
        fun animatablePoint(reader: JsonReader, options: LottieComposition) =
            AnimatablePointValue(
                KeyframeListParser.parseKeyframes(
                    Utils.dpScale(), options, PointFParser.INSTANCE, reader, true)
            )


        /**
         * Copies exactly `size` readable bytes from `source` into `buffer` at its current
         * position, then consumes them from `source`.
         */
        fun readBufferContent(source: ByteSource, buffer: ByteBuffer, size: Int) {
            val input = source.memory
            val position = source.readPosition
            // Readable bytes are writePosition minus readPosition; with readPosition 10,
            // writePosition 14 and size 6, only 4 bytes are left, so this throws before either
            // buffer is touched.
            if ((source.writePosition - position) < size) {
                throw EOFException("Not enough bytes to read a buffer content of size $size.")
            }

            val oldLimit: Int = buffer.limit()
            try {
                // Copy exactly `size` bytes into the output buffer
                (buffer as Buffer).limit(buffer.position() + size)
                input.copyTo(buffer, position)
            } finally {
                // Restore the output buffer's limit even if the copy fails
                (buffer as Buffer).limit(oldLimit)
            }
            // The source's read position moves only after the copy succeeds; a failed copy leaves
            // the source unread.
            source.discardExact(size)
        }

        fun serializerOf(context: SerializersModule, type: KType): KSerializer<Any?> {
            // Throws SerializationException when no serializer for `type` is found.
            return context.serializer(type)
        }

        fun serializersOf(
            context: SerializersModule,
            typeArguments: List<KType>,
            throwOnMissing: Boolean
        ): ArrayList<KSerializer<Any>>? = when (throwOnMissing) {
            // Without throwOnMissing, the first argument with no serializer makes the whole
            // function return null, not a shorter list.
            false -> ArrayList<KSerializer<Any?>>(
                typeArguments.size
            ).also { t ->
                typeArguments.forEach {
                    t.add(
                        context.serializerOrNull(it) ?: return null
                    )
                }
            }
            // With throwOnMissing, serializerOf throws for the first argument that has no
            // serializer.
            true -> ArrayList<KSerializer<Any?>>(
                typeArguments.size
            ).also { t -> t.addAll(typeArguments.map { serializerOf(context, it) }) }
        } as ArrayList<KSerializer<Any>>?

        fun createReifiedSerializer(
            reifiedType: Type,
            cache: KClass<*>,
            fallback: KType?
        ): TypeInfo {
            // The ktor type info is built from the class, the Java type and the optional Kotlin
            // type, in that order.
            return TypeInfo(cache, reifiedType, fallback)
        }

        /** Every row of execute_state: how far each picture is coloured. */
        @JvmStatic
        fun loadExecuteStates(): List<ExecuteState> {
            val states = ArrayList<ExecuteState>()
            // The query runs on the calling thread through the raw database helper and blocks
            // until every row is read.
            AppDatabase.getInstance().openHelper.readableDatabase.query(
                "SELECT taskId, status, executedSections, totalSections, lastUpdateTime FROM execute_state"
            ).use { c ->
                while (c.moveToNext()) {
                    // Column indexes follow the SELECT order; a null executedSections becomes an
                    // empty string, and an empty table gives an empty list.
                    states.add(ExecuteState(c.getString(0), c.getString(1), c.getString(2) ?: "", c.getInt(3), c.getLong(4)))
                }
            }
            return states
        }
    }
}
