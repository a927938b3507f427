/*
 * Wraps an already-open buffered source as an image source, with optional metadata, and tracks
 * whether it has been closed. close and source share the object lock. Once close has set the flag,
 * any later source call fails with IllegalStateException instead of handing out the closed stream.
 */
package com.ixvonix.lib;

import java.io.File;

import okio.BufferedSource;
import okio.FileSystem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CacheDataSource extends BaseImageSource {
    public boolean closed;

    @Nullable
    public final BaseImageSource.Metadata listener;

    @Nullable
    public BufferedSource source;

    /**
     * The cache directory is only checked, not kept: a path that is not an existing directory
     * throws IllegalArgumentException after the fields are already set.
     */
    public CacheDataSource(@NotNull BufferedSource source, @NotNull File cacheDirectory, @Nullable BaseImageSource.Metadata listener) {
        this.listener = listener;
        this.source = source;
        if (!cacheDirectory.isDirectory()) {
            throw new IllegalArgumentException("cacheDirectory must be a directory.".toString());
        }
    }

    @Override
    @Nullable
    public final BaseImageSource.Metadata getMetadata() {
        return this.listener;
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
        BufferedSource bufferedSource = this.source;
        if (bufferedSource != null) {
            IoUtils.closeQuietly(bufferedSource);
        }
    }

    @Override
    @NotNull
    public final BufferedSource source() {
        synchronized (this) {
            if (this.closed) {
                throw new IllegalStateException("closed".toString());
            }
            BufferedSource bufferedSource = this.source;
            if (bufferedSource != null) {
                return bufferedSource;
            }
            FileSystem.Companion companion = FileSystem.Companion;
            NullChecks.checkNotNull(null);
            throw null;
        }
    }
}
