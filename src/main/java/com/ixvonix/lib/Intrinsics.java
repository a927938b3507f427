/*
 * Static Java entry points for Kotlin's null and equality checks. Each full-named method and its
 * one-letter twin pass the same arguments to the same KotlinChecks method, so the two names always
 * behave alike and any change belongs in KotlinChecks.
 */
package com.ixvonix.lib;

/**
 * The null and equality checks of compiled Kotlin code, under their full names and the short
 * names one group of callers uses (a: areEqual, c: checkNotNull, e: checkNotNullExpressionValue,
 * f: checkNotNullParameter, n: throwUninitializedPropertyAccessException). Each one is the
 * KotlinChecks check of the same meaning and throws what Kotlin throws.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        KotlinChecks.checkNotNullParameter(value, paramName);
    }

    public static void f(Object value, String paramName) {
        KotlinChecks.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        KotlinChecks.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String expression) {
        KotlinChecks.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        KotlinChecks.checkNotNull(value);
    }

    public static void c(Object value) {
        KotlinChecks.checkNotNull(value);
    }

    /**
     * Always throws, as KotlinChecks passes the name straight to Kotlin's
     * throwUninitializedPropertyAccessException, so nothing after a call to it runs.
     */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        KotlinChecks.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void n(String propertyName) {
        KotlinChecks.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Two nulls compare equal and a null with a non-null does not; otherwise first.equals(second)
     * decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return KotlinChecks.areEqual(first, second);
    }

    public static boolean a(Object first, Object second) {
        return KotlinChecks.areEqual(first, second);
    }
}
