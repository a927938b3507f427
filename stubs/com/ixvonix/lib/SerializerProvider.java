// Stand-in for kotlinx.serialization's internal parametrized serializer cache interface (compiled
// into the app, obfuscated, under this name): the serializer of a class for its type arguments.
package com.ixvonix.lib;

import java.util.ArrayList;

import kotlin.reflect.KClass;

public interface SerializerProvider<T> {
    Object serializerFor(KClass kClass, ArrayList typeArguments);
}
