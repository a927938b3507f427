package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * Shared empty entry with blank strings and both flags false.
 */
public final class Defaults {
    @NotNull
    public static final EntryInfo EMPTY = new EntryInfo("", "", false, false);
}
