/*
 * Coil SizeResolver that always resolves to a square whose side is the longer of the display's
 * width and height in pixels. The display metrics are read from the context's resources on each
 * call. Equality and hash follow the context alone, so two resolvers over the same context are
 * equal.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.util.DisplayMetrics;

import coil.size.Dimension;
import coil.size.Size;
import coil.size.SizeResolver;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScreenBitmapPoolFactory implements SizeResolver {

    @NotNull
    public final Context context;

    public ScreenBitmapPoolFactory(@NotNull Context context) {
        this.context = context;
    }

    @Override
    @Nullable
    public final Object size(@NotNull Continuation<? super Size> step) {
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        // For example, a 1080x2400 display gives 2400, so the size is 2400x2400 in either
        // orientation.
        int maxSide = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        Dimension.Pixels pixels = new Dimension.Pixels(maxSide);
        // Returns at once without suspending, so the continuation is never used.
        return new Size(pixels, pixels);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ScreenBitmapPoolFactory) && KotlinChecks.areEqual(this.context, ((ScreenBitmapPoolFactory) obj).context);
    }

    @Override
    public final int hashCode() {
        return this.context.hashCode();
    }
}
