/*
 * Holds a single process-wide map in a static field, kept in insertion order by LinkedHashMap,
 * that any code can read or change directly.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class AnimationRegistry {
    @NotNull
    public static final LinkedHashMap registry = new LinkedHashMap();
}
