/*
 * Holds the app-wide LibraryRepository; Kotlin's default lazy is synchronized, so only one is ever
 * built.
 */
package com.ixvonix.lib;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The one LibraryRepository of the app, made on first use. */
public final class LibraryRepositoryProvider {
    public static final Lazy<LibraryRepository> lazyRepository = LazyKt.lazy(LibraryRepository::new);

    private LibraryRepositoryProvider() {
    }
}
