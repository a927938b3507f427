/*
 * Every parameter alias funnels into checkNotNullParameter and every expression alias into
 * checkNotNullExpressionValue, while the property aliases call Kotlin's throw directly. The two
 * base checks test for null here first, so a non-null value returns without entering Kotlin's
 * runtime; only a null is handed on to build the message and throw. Changing a base method changes
 * every alias that funnels into it.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null and equality checks that compiled Kotlin code runs on parameters, platform values and
 * lateinit properties. Each name delegates to the matching check of Kotlin's Intrinsics, so a
 * failing check throws what Kotlin throws: NullPointerException for a null parameter or value,
 * UninitializedPropertyAccessException for a lateinit property read before it was set.
 */
public final class KotlinChecks {
    private KotlinChecks() {
    }

    // A non-null parameter (or captured value) that arrived as null.
    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            // Kotlin's check is given a literal null on this branch, so it always throws here,
            // naming paramName in its message.
            Intrinsics.checkNotNullParameter(null, paramName);
        }
    }

    /**
     * The aliases from here on add no checks of their own.
     */
    public static void checkParameterNotNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkParam(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkParameter(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void requireParam(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    // A platform expression that Kotlin treats as non-null; expression is its source text.
    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            // Only a null reaches Kotlin, whose exception names the expression text.
            Intrinsics.checkNotNullExpressionValue(null, expression);
        }
    }

    public static void checkNotNullValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkValueNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpression(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void requireValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullReturnValue(Object value, String expression) {
        // A null return value is reported the same way as a null platform expression.
        checkNotNullExpressionValue(value, expression);
    }

    // The !! operator: a plain NullPointerException, with the message when one is given.
    public static void checkNotNull(Object value) {
        // Unlike the two base checks there is no null test here; Kotlin's checkNotNull does both
        // the test and the throw.
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    // A lateinit property read before it was set.
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        // This and every property alias below always throw, and the name is used only in the
        // exception's message.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedPropertyAccess(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwNotInitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void failMissing(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void fail(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    // Kotlin's ==: null-safe equals.
    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal and a null with a non-null is not; otherwise first.equals(second)
        // decides.
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equalValues(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Compares by order, not by subtraction, so it cannot overflow: compare(Integer.MIN_VALUE, 1)
     * gives -1, where MIN_VALUE minus 1 would wrap to a large positive number.
     */
    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }
}
