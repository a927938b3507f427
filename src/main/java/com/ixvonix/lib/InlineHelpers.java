/*
 * Looks a view up by its resource name at run time instead of by a compiled id.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Helpers that compiled code calls in place of small inlined functions. */
public final class InlineHelpers {
    private InlineHelpers() {
    }

    /**
     * The view under root whose id is the resource name (of type, in context's package), or null
     * when there is no such id or view; label names resources in the null check.
     */
    @Nullable
    public static View findViewByName(@NonNull Resources resources, @NonNull String label, @NonNull Context context,
            @NonNull Resources lookup, @NonNull String name, @NonNull String type, @NonNull View root) {
        // Only resources is null-checked; the id itself comes from lookup. getIdentifier gives 0
        // for an unknown name, e.g. name "iv_missing" with type "id", and 0 returns null without
        // searching root.
        KotlinChecks.checkNotNullExpressionValue(resources, label);
        int id = lookup.getIdentifier(name, type, context.getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }
}
