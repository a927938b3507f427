/*
 * Emits render packs for a list of painting sections on subscribe. For each non-null section not
 * yet executed in the owner's painting, it takes the owner's cached bitmap or decodes that region.
 * It wraps the bitmap in a repeating bitmap shader and emits a Pack with bounds, origin-shifted
 * path and paint. Every non-null section then also gets a Pack holding only the section, and
 * completion is signalled unless the emitter was disposed.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.Iterator;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class SectionDrawTask implements ObservableOnSubscribe {
    public final List sectionList;
    public final PackRenderer owner;
    public final float scaleX;
    public final float scaleY;

    public SectionDrawTask(List list, PackRenderer packRenderer, float f, float f2) {
        this.sectionList = list;
        this.owner = packRenderer;
        this.scaleX = f;
        this.scaleY = f2;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Iterable list = this.sectionList;
        PackRenderer packRenderer = this.owner;
        float f = this.scaleX;
        float f2 = this.scaleY;
        Intrinsics.checkNotNullParameter(list, "$sectionList");
        Intrinsics.checkNotNullParameter(packRenderer, "this$0");
        Iterator it = list.iterator();
        while (it.hasNext()) {
            PaintingSection section = (PaintingSection) it.next();
            if (section == null) {
                continue;
            }
            // Removing the cache entry means a cached bitmap serves one pass only, even for
            // sections already executed.
            Object cached = packRenderer.bitmapCache.remove(section);
            if (!packRenderer.painting.isSectionExecuted(section)) {
                long currentTimeMillis = System.currentTimeMillis();
                RectF bounds = section.getBounds();
                BitmapRegionDecoder bitmapRegionDecoder = packRenderer.regionDecoder;
                // Decodes only when there is no cached bitmap and the decoder is present and
                // unrecycled; if neither source yields a bitmap, the draw pack is skipped.
                if (bitmapRegionDecoder != null && cached == null && !bitmapRegionDecoder.isRecycled()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    // Bounds are scaled into decoder pixels: scaleX 2 with left 10 and right 30
                    // decodes x 20 to 60.
                    cached = bitmapRegionDecoder.decodeRegion(new Rect((int) (bounds.left * f), (int) (bounds.top * f2), (int) (bounds.right * f), (int) (bounds.bottom * f2)), options);
                }
                Bitmap bitmap = (Bitmap) cached;
                if (bitmap != null) {
                    Paint paint = new Paint(1);
                    if (packRenderer.isFullSize()) {
                        Shader.TileMode tileMode = Shader.TileMode.REPEAT;
                        paint.setShader(new BitmapShader(bitmap, tileMode, tileMode));
                    } else {
                        Shader.TileMode tileMode2 = Shader.TileMode.REPEAT;
                        // When not full size, the bitmap shrinks by the same factors: a
                        // 40-pixel-wide decode at scaleX 2 becomes 20 pixels, the section's own
                        // width.
                        paint.setShader(new BitmapShader(Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / f), (int) (bitmap.getHeight() / f2), false), tileMode2, tileMode2));
                    }
                    Path path = section.getPath();
                    // Shifts the path so the bounds' top-left is the origin, matching the bitmap's
                    // pixel 0,0.
                    path.offset(-bounds.left, -bounds.top);
                    AppLog.i("ci4", "drawExecutingSection take " + (System.currentTimeMillis() - currentTimeMillis) + " ms ");
                    emitter.onNext(new PackRenderer.Pack(section, bounds, path, paint));
                }
                AppLog.logElapsed(currentTimeMillis, StringHelper.builderOf("drawExecutingSection take "), " ms ", "ci4");
            }
            // Sent for every non-null section after any draw pack, whether the section was
            // executed or not.
            emitter.onNext(new PackRenderer.Pack(section, null, null, null));
        }
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onComplete();
    }
}
