/*
 * The field is volatile, so a repository stored by one thread is seen by others without locking;
 * nothing in this class creates it.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

/** The repositories that screens share while the app runs; null until one is made. */
public final class AppRepositories {
    @Nullable
    public static volatile GifListRepository gifRepository;

    private AppRepositories() {
    }
}
