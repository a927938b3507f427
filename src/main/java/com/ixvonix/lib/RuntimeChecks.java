/*
 * Every method passes its arguments unchanged to the matching KotlinChecks method, so each check
 * passes or fails just as that one does, and equal returns that method's answer as it is.
 */
package com.ixvonix.lib;

/**
 * The null and equality checks of compiled Kotlin code under the names one group of callers uses:
 * checkParam (a non-null parameter), checkValue (a non-null platform value), throwUninitialized
 * (a lateinit property read before it was set), equal (Kotlin's ==).
 */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void checkParam(Object value, String paramName) {
        KotlinChecks.checkNotNullParameter(value, paramName);
    }

    public static void checkValue(Object value, String expression) {
        KotlinChecks.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        KotlinChecks.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * As with Kotlin's ==, two nulls count as equal and a null never equals a non-null value.
     */
    public static boolean equal(Object first, Object second) {
        return KotlinChecks.areEqual(first, second);
    }
}
