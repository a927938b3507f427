/*
 * Java callers pass a Class and get its KClass from Kotlin's Reflection.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** The Kotlin class (KClass) of a Java class, as compiled Kotlin code gets it for X::class. */
public final class ClassRefs {
    private ClassRefs() {
    }

    public static KClass<?> kotlinClass(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
