/*
 * Holds the state of ChunkDownloader.writeChunkToFile across its suspension points. The
 * downloader, chunk, file, label and last result are kept between resumptions, and owner names the
 * downloader to call back. On resumption, invokeSuspend stores the result, sets the label's top
 * bit and calls writeChunkToFile again with this object.
 */
package com.ixvonix.lib;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.io.File;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.ChunkedMediaDownloaderImpl", f = "ChunkedMediaDownloader.kt", l = {269, 271}, m = "writeChunkToFile")
public final class WriteChunkToFileContinuation extends ContinuationImpl {
    public ChunkDownloader downloader;
    public ChunkSource chunk;
    public File file;
    public int label;
    public Object result;
    public final ChunkDownloader owner;

    public WriteChunkToFileContinuation(ChunkDownloader chunkDownloader, Continuation<? super WriteChunkToFileContinuation> continuation) {
        super(continuation);
        this.owner = chunkDownloader;
    }

    // Stores the result, flags the resumed state and re-enters the suspended call.
    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Only the top bit is set and the lower bits keep the step, e.g. label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return ChunkDownloader.writeChunkToFile(this.owner, null, null, this);
    }
}
