/*
 * Interface that extends Ktor's StringValues without adding methods; it exposes a Companion object
 * as a constant.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface Headers extends io.ktor.util.StringValues {

    @NotNull
    Companion COMPANION = new Companion();

    final class Companion {
        public static final Companion INSTANCE = new Companion();
    }
}
