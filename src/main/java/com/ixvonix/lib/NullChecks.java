/*
 * Every method forwards to KotlinChecks, and several are aliases. Three names share the parameter
 * check, and three share the expression check. Both equality names use KotlinChecks.areEqual.
 */
package com.ixvonix.lib;

/**
 * The null and equality checks of compiled Kotlin code under the names one group of callers uses.
 * Each one is the KotlinChecks check of the same meaning and throws what Kotlin throws.
 */
public final class NullChecks {
    /**
     * The class holds only static methods, so it cannot be instantiated.
     */
    private NullChecks() {
    }

    /**
     * This and the next two methods differ only in name and pass the same arguments to
     * KotlinChecks.checkNotNullParameter.
     */
    public static void checkNotNullParameter(Object value, String paramName) {
        KotlinChecks.checkNotNullParameter(value, paramName);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        KotlinChecks.checkNotNullParameter(value, paramName);
    }

    public static void checkParam(Object value, String paramName) {
        KotlinChecks.checkNotNullParameter(value, paramName);
    }

    /**
     * This and the next two methods differ only in name and pass the same arguments to
     * KotlinChecks.checkNotNullExpressionValue.
     */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        KotlinChecks.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpr(Object value, String expression) {
        KotlinChecks.checkNotNullExpressionValue(value, expression);
    }

    public static void checkValueNotNull(Object value, String expression) {
        KotlinChecks.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Without a message, the one-argument KotlinChecks form is used.
     */
    public static void checkNotNull(Object value) {
        KotlinChecks.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        KotlinChecks.checkNotNull(value, message);
    }

    public static void throwUninitialized(String propertyName) {
        KotlinChecks.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * This and areEqualValues give the same result for the same arguments.
     */
    public static boolean areEqual(Object first, Object second) {
        return KotlinChecks.areEqual(first, second);
    }

    public static boolean areEqualValues(Object first, Object second) {
        return KotlinChecks.areEqual(first, second);
    }
}
