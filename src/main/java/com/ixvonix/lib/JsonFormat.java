/*
 * A StringFormat that builds one library Json instance from a JsonConfiguration and a
 * SerializersModule by copying settings across, then delegates decoding and encoding to it.
 * getSerializersModule returns the same module the Json was built with, so both resolve
 * serializers the same way. DEFAULT supplies a fixed configuration with an empty module.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.StringFormat;
import kotlinx.serialization.json.ClassDiscriminatorMode;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonConfiguration;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.internal.DescriptorSchemaCache;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;

import org.jetbrains.annotations.NotNull;

public abstract class JsonFormat implements StringFormat {
    /**
     * Built during JsonFormat's class initialization, which runs the DefaultFormat constructor and
     * so builds its Json at that point.
     */
    public static final DefaultFormat DEFAULT = new DefaultFormat();
    public final JsonConfiguration configuration;
    public final SerializersModule module;
    public final DescriptorSchemaCache buffer;
    /** The library's Json of this configuration and module, which reads and writes the text. */
    public final Json json;

    /**
     * Json(Json.Default, ...) starts from the default settings and overrides only the ones set in
     * the lambda; any configuration property not copied there keeps Json.Default's value, whatever
     * the passed configuration holds.
     */
    public JsonFormat(JsonConfiguration jsonConfiguration, SerializersModule completable2) {
        this.configuration = jsonConfiguration;
        this.module = completable2;
        this.buffer = new DescriptorSchemaCache();
        // Runs once, during construction, and returns Unit.INSTANCE because Java must return
        // Kotlin's Unit from the builder function.
        this.json = JsonKt.Json(Json.Default, builder -> {
            builder.setEncodeDefaults(jsonConfiguration.getEncodeDefaults());
            builder.setIgnoreUnknownKeys(jsonConfiguration.getIgnoreUnknownKeys());
            builder.setLenient(jsonConfiguration.isLenient());
            builder.setAllowStructuredMapKeys(jsonConfiguration.getAllowStructuredMapKeys());
            builder.setPrettyPrint(jsonConfiguration.getPrettyPrint());
            builder.setExplicitNulls(jsonConfiguration.getExplicitNulls());
            // The library takes an indent only together with pretty printing.
            if (jsonConfiguration.getPrettyPrint()) {
                builder.setPrettyPrintIndent(jsonConfiguration.getPrettyPrintIndent());
            }
            builder.setCoerceInputValues(jsonConfiguration.getCoerceInputValues());
            builder.setUseArrayPolymorphism(jsonConfiguration.getUseArrayPolymorphism());
            builder.setClassDiscriminator(jsonConfiguration.getClassDiscriminator());
            builder.setAllowSpecialFloatingPointValues(jsonConfiguration.getAllowSpecialFloatingPointValues());
            builder.setUseAlternativeNames(jsonConfiguration.getUseAlternativeNames());
            builder.setAllowTrailingComma(jsonConfiguration.getAllowTrailingComma());
            builder.setAllowComments(jsonConfiguration.getAllowComments());
            // Registers the same module held in the module field, so decoding and encoding see the
            // serializers that getSerializersModule reports.
            builder.setSerializersModule(completable2);
            return Unit.INSTANCE;
        });
    }

    @Override
    @NotNull
    public final SerializersModule getSerializersModule() {
        return this.module;
    }

    /**
     * The whole string must be one value: anything after it is rejected, and the message quotes
     * the last character read.
     */
    @Override
    public final <T> T decodeFromString(@NotNull DeserializationStrategy<? extends T> deserializer, @NotNull String str) {
        Intrinsics.f(str, "string");
        return this.json.decodeFromString(deserializer, str);
    }

    @Override
    @NotNull
    public final <T> String encodeToString(@NotNull SerializationStrategy<? super T> serializer, T obj) {
        return this.json.encodeToString(serializer, obj);
    }

    public static final class DefaultFormat extends JsonFormat {
        public DefaultFormat() {
            // Uses EmptySerializersModule, so no contextual or extra polymorphic serializers are
            // registered; the configuration is read only through the getters in the JsonFormat
            // constructor.
            super(new JsonConfiguration(false, false, false, false, false, true, "    ", false, false, "type", false, true, null, false, false, false, ClassDiscriminatorMode.POLYMORPHIC), SerializersModuleBuildersKt.EmptySerializersModule());
        }
    }
}
