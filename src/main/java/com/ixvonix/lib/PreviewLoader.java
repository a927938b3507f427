/*
 * It is posted to the view so the view's width is known. The height comes from previewHeight,
 * which ProcessingPreviewLoader also uses.
 */
package com.ixvonix.lib;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture's preview into a view once the view is laid out (posted to it): sized to the
 * view's width, with a wallpaper picture (task type 1) 16:9 tall and any other square.
 */
public final class PreviewLoader implements Runnable {
    public final ImageView view;
    public final int taskType;
    public final String url;
    public final int kind;

    public PreviewLoader(ImageView view, int taskType, String url, int kind) {
        this.view = view;
        this.taskType = taskType;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!ActivityChecks.isContextValid(view.getContext())) {
            return;
        }
        // A view that is not laid out yet (width 0) falls back to 512 px.
        int width = view.getWidth() > 0 ? view.getWidth() : 512;
        Glide.with(view).load(url).override(width, previewHeight(width, taskType)).into(view);
    }

    /** The height of a preview [width] wide: 16:9 for a wallpaper, square otherwise. */
    static int previewHeight(int width, int taskType) {
        // The product is truncated: a width of 512 gives 910 for type 1 and 512 otherwise, and a
        // width of 1080 gives 1920 for type 1.
        return (int) (width * (taskType == 1 ? 1.7777778F : 1.0F));
    }
}
