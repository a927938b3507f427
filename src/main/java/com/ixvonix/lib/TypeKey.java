/*
 * Serves as a map-style key in which two keys match only when both the type and the annotation
 * type are equal. The string form shows just the type name for plain types.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import java.lang.annotation.Annotation;

/**
 * A type paired with an annotation type; {@link NoAnnotation} marks a plain type.
 */
public final class TypeKey<T> {
    public final Class<? extends Annotation> annotationType;
    public final Class<T> type;

    public TypeKey(Class<? extends Annotation> annotationType, Class<T> type) {
        this.annotationType = annotationType;
        this.type = type;
    }

    public @interface NoAnnotation {}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TypeKey<?> typeKey = (TypeKey<?>) o;

        // Besides both fields matching, the check requires the exact same class.
        if (!type.equals(typeKey.type)) return false;
        return annotationType.equals(typeKey.annotationType);
    }

    @Override
    public int hashCode() {
        int result = type.hashCode();
        result = 31 * result + annotationType.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // A plain type prints only its class name; otherwise the output is "@", the annotation, a
        // space and then the type.
        if (NoAnnotation.class.equals(annotationType)) {
            return type.getName();
        }

        StringBuilder builder = new StringBuilder().append("@");
        AnnotationPrinter.printTo(this.annotationType, builder, " ");
        return StringFormatter.describeType(this.type, builder);
    }

    @NonNull
    public static <T> TypeKey<T> of(Class<T> type) {
        // Uses NoAnnotation so that plain keys for the same class are equal.
        return new TypeKey<>(NoAnnotation.class, type);
    }

}
