/*
 * Each method forwards its arguments unchanged to the KotlinChecks method of the same name. A
 * non-null value returns quietly, while a null one, or any call of
 * throwUninitializedPropertyAccessException, throws from there.
 */
package com.ixvonix.lib;

/**
 * The null checks of compiled Kotlin code under the class name one group of callers uses; each is
 * the KotlinChecks check of the same name and throws what Kotlin throws.
 */
public final class Kotlin {
    private Kotlin() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        KotlinChecks.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        KotlinChecks.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        KotlinChecks.throwUninitializedPropertyAccessException(propertyName);
    }
}
