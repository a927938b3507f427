/*
 * Memoizes serializer lookups in two levels. The per-class cache gives each Java class a
 * concurrent map keyed by the list of type arguments. Each value in that map is a ResultBox
 * holding either the computed serializer or a captured failure. serializerFor looks up the box,
 * computes and publishes one on a miss, and returns the box's content, so callers get Kotlin's
 * boxed Result form and must unwrap it themselves.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.ResultKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Caches serializers per class and per list of type arguments. compute runs only on a miss.
 */
public final class ParametrizedSerializerCache<T> implements SerializerProvider<T> {

    @NotNull
    public final PerClassCache cache;

    @NotNull
    public final Function2<KClass<Object>, List<? extends KType>, KSerializer<T>> compute;

    public ParametrizedSerializerCache(@NotNull Function2<? super KClass<Object>, ? super List<? extends KType>, ? extends KSerializer<T>> compute) {
        Kotlin.checkNotNullParameter(compute, "compute");
        // The unchecked cast only narrows the declared variance of compute; the same function
        // object is kept.
        this.compute = (Function2<KClass<Object>, List<? extends KType>, KSerializer<T>>) (Function2) compute;
        this.cache = new PerClassCache();
    }

    @Override
    @NotNull
    public Object serializerFor(@NotNull final KClass kClass, @NotNull final ArrayList arrayList) {
        // Each class has its own map from type arguments to the computed (or failed) result.
        final ConcurrentHashMap concurrentHashMap = ((TypeArgumentsCache) this.cache.get(JvmClassMappingKt.getJavaClass(kClass))).serializers;
        // The list is a map key compared by elements. Changing it after the call makes later equal
        // lookups miss.
        Object obj = concurrentHashMap.get(arrayList);
        if (obj == null) {
            Function2<KClass<Object>, List<? extends KType>, KSerializer<T>> computeFunction = this.compute;
            try {
                // compute receives the same list instance that then becomes the map key.
                obj = computeFunction.invoke(kClass, arrayList);
            } catch (Throwable th) {
                // A failure is stored like a result, so a failing key is not recomputed.
                obj = ResultKt.createFailure(th);
            }
            ResultBox resultBox = new ResultBox(obj);
            // Concurrent misses may both compute. putIfAbsent keeps the first box, and every
            // caller returns that one.
            Object objPutIfAbsent = concurrentHashMap.putIfAbsent(arrayList, resultBox);
            obj = objPutIfAbsent == null ? resultBox : objPutIfAbsent;
        }
        // The value is either the serializer or the failure made by createFailure, and it is not
        // unwrapped here.
        return ((ResultBox) obj).value;
    }
}
