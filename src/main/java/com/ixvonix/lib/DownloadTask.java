/*
 * Contract for a runnable download job described by Fetch2's DownloadInfo. Running it performs the
 * download, pause and cancel control it, and a single attachable listener receives queued,
 * block-started, block-updated, progress, completed and error events for that DownloadInfo.
 */
package com.ixvonix.lib;

import com.tonyodev.fetch2.database.DownloadInfo;
import com.tonyodev.fetch2core.DownloadBlockInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DownloadTask extends Runnable {

    interface DownloadListener {
        @NotNull
        DownloadInfo getDownloadInfo();

        void onBlockStarted(@NotNull DownloadInfo downloadInfo, @NotNull DownloadBlockInfo downloadBlockInfo, int i);

        void onBlocksUpdated(@NotNull DownloadInfo downloadInfo, @NotNull List blocks, int blockIndex);

        void onCompleted(@NotNull DownloadInfo downloadInfo);

        /**
         * The exception is nullable, so an error can arrive as a DownloadError alone.
         */
        void onError(@NotNull DownloadInfo downloadInfo, @NotNull DownloadError downloadError, @Nullable Exception exception);

        void onProgress(@NotNull DownloadInfo downloadInfo, long position, long percent);

        void onQueued(@NotNull DownloadInfo downloadInfo);
    }

    void cancel();

    @NotNull
    DownloadInfo getDownload();

    boolean isPaused();

    void pause();

    /**
     * Accepts null, so the current listener can be detached.
     */
    void setListener(@Nullable DownloadListener listener);
}
