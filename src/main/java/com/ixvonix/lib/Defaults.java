package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * Shared empty entry with blank strings and both flags false.
 */
public final class Defaults {
    @NotNull
    public static final EntryInfo EMPTY = new EntryInfo("", "", false, false);

    /** The default entry an ad view is handed: the empty one. */
    @NotNull
    public static final EntryInfo DEFAULT = EMPTY;
}
