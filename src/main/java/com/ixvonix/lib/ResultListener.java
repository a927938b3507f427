/*
 * Callback contract with one method for a progress length and one for a non-null result.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface ResultListener<T> {
        void onProgress(long length);

        void onResult(@NotNull T result);
    }
