/*
 * A single static helper that writes the fully qualified name of the annotation class, for example
 * "java.lang.Deprecated", followed by the caller's separator into the builder.
 */
package com.ixvonix.lib;

import java.lang.annotation.Annotation;

/** Writes an annotation type into a description (see {@link TypeKey#toString()}). */
public final class AnnotationPrinter {
    private AnnotationPrinter() {
    }

    /** Appends the annotation type's name, then the separator. */
    public static void printTo(Class<? extends Annotation> annotationType, StringBuilder builder, String separator) {
        builder.append(annotationType.getName()).append(separator);
    }
}
