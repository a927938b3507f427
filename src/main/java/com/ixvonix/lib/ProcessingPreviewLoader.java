/*
 * Works like PreviewLoader, but reads a local file, and how it caches depends on processing.
 */
package com.ixvonix.lib;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

/**
 * Loads the saved progress picture of a picture being painted (a local file) into a view once the
 * view is laid out, sized like {@link PreviewLoader}. While the picture is still being painted the
 * file changes, so it is then read anew instead of from Glide's caches.
 */
public final class ProcessingPreviewLoader implements Runnable {
    public final ImageView view;
    public final int taskType;
    public final String path;
    public final boolean processing;
    public final int kind;

    public ProcessingPreviewLoader(ImageView view, int taskType, String path, boolean processing, int kind) {
        this.view = view;
        this.taskType = taskType;
        this.path = path;
        this.processing = processing;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!ActivityChecks.isContextValid(view.getContext())) {
            return;
        }
        // A view that is not laid out yet (width 0) is sized as 512 px wide.
        int width = view.getWidth() > 0 ? view.getWidth() : 512;
        // With processing true, the memory cache is skipped and the disk cache is not used, so
        // each load decodes the file as it is now. With processing false, Glide's automatic disk
        // strategy applies. The height follows previewHeight, e.g. 512 by 910 for task type 1.
        Glide.with(view).load(new File(path))
                .skipMemoryCache(processing)
                .diskCacheStrategy(processing ? DiskCacheStrategy.NONE : DiskCacheStrategy.AUTOMATIC)
                .override(width, PreviewLoader.previewHeight(width, taskType))
                .into(view);
    }
}
