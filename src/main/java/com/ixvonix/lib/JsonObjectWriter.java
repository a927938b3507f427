/*
 * Collects the encoded fields of one object into an ordered map and returns them as a JsonObject
 * from build. The base writer calls putElement once per field it encodes. encodeElementIfNeeded
 * decides whether a field reaches that path at all.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.LinkedHashMap;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class JsonObjectWriter extends JsonTreeWriterBase {
    @NotNull
    public final LinkedHashMap elements = new LinkedHashMap();

    public JsonObjectWriter(@NotNull JsonFormat json, @NotNull Function1<? super JsonElement, Unit> nodeConsumer) {
        super(json, nodeConsumer);
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(nodeConsumer, "nodeConsumer");
    }

    @NotNull
    @Override
    public JsonElement build() {
        return new JsonObject((LinkedHashMap) this.elements);
    }

    @Override
    public void putElement(@NotNull String key, @NotNull JsonElement element) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(element, "element");
        // A repeated key replaces the earlier value but keeps its first position in the map.
        this.elements.put(key, element);
    }

    /**
     * With explicitNulls off, a null-valued field is skipped entirely, so its key is absent from
     * the output rather than written as null.
     */
    @Override
    public final void encodeElementIfNeeded(@NotNull SerialDescriptor descriptor, int index, @NotNull KSerializer serializer, @Nullable Object object) {
        // nulls are written only when the configuration asks for them
        if (object != null || configuration.explicitNulls) {
            super.encodeElementIfNeeded(descriptor, index, serializer, object);
        }
    }
}
