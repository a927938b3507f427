/*
 * Holds an immutable pair: a non-null description string and an int tag.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class TaggedDescription {
    @NotNull
    public final String description;

    public final int tag;

    public TaggedDescription(@NotNull String description, int tag) {
        // The description is null-checked before any field is set.
        KotlinChecks.checkNotNullParameter(description, "description");
        this.description = description;
        this.tag = tag;
    }
}
