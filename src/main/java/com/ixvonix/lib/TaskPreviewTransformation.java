/*
 * Glide bitmap transformation that fills the output with the top slice of the source, scaled to
 * fit exactly. All instances compare equal, hash alike and write the same disk-cache key from a
 * fixed id string, so Glide treats them as one transformation when caching.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TaskPreviewTransformation extends BitmapTransformation {
    @NotNull
    public final String transformationId = "com.norsalix.art.glide.TaskPreviewTransformation";
    @NotNull
    public final byte[] idBytes;

    public TaskPreviewTransformation() {
        Charset charset = Charset.forName("UTF-8");
        Intrinsics.e(charset, "forName(...)");
        String str = this.transformationId;
        byte[] bytes = str.getBytes(charset);
        Intrinsics.e(bytes, "getBytes(...)");
        // The id bytes are encoded once and reused for each cache-key update.
        this.idBytes = bytes;
    }

    public boolean equals(@Nullable Object obj) {
        // Equality, hashCode and the cache key must agree, and none of them depends on
        // per-instance state.
        return obj instanceof TaskPreviewTransformation;
    }

    public int hashCode() {
        return this.transformationId.hashCode();
    }

    // Draws the top part of the source, cut to the target's aspect ratio, over the whole target.
    @NotNull
    @Override
    public Bitmap transform(@NotNull BitmapPool pool, @NotNull Bitmap toTransform, int outWidth, int outHeight) {
        Intrinsics.f(pool, "pool");
        Intrinsics.f(toTransform, "toTransform");
        // The output is taken from Glide's pool at the requested size with the source's config,
        // leaving the source bitmap unchanged.
        Bitmap transformToTransform = pool.get(outWidth, outHeight, toTransform.getConfig());
        Intrinsics.e(transformToTransform, "pool.get(outWidth, outHeight, toTransform.config)");
        Canvas canvas = new Canvas(transformToTransform);
        // Source rows are sampled at full source width so the output aspect holds: a 1000x1500
        // source into a 200x100 output gives 100*1000/200 = 500 rows, the top third. The division
        // truncates and needs a non-zero output width.
        int srcHeight = transformToTransform.getHeight() * toTransform.getWidth() / transformToTransform.getWidth();
        Rect src = new Rect(0, 0, toTransform.getWidth(), srcHeight);
        Rect dst = new Rect(0, 0, transformToTransform.getWidth(), transformToTransform.getHeight());
        canvas.drawBitmap(toTransform, src, dst, new Paint());
        return transformToTransform;
    }

    @Override
    public void updateDiskCacheKey(@NotNull MessageDigest messageDigest) {
        Intrinsics.f(messageDigest, "messageDigest");
        messageDigest.update(this.idBytes);
    }
}
