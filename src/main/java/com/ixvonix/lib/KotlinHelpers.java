/*
 * throwCountOverflow always throws Kotlin's ArithmeticException through CollectionsKt. launch
 * passes all five arguments unchanged to CoroutineLauncher.launch and returns its Job, and neither
 * method adds logic of its own.
 */
package com.ixvonix.lib;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** Helpers of compiled Kotlin code under the names one caller uses. */
public final class KotlinHelpers {
    private KotlinHelpers() {
    }

    // A count kept in an Int went past Int.MAX_VALUE.
    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Object start, Function2 block, int mask) {
        return CoroutineLauncher.launch(scope, context, start, block, mask);
    }
}
