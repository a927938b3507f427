/*
 * Acts as a Lottie image delegate that decodes each asset from disk, and as a lazy value whose
 * result depends on an integer selector fixed at construction.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl;
import io.bidmachine.utils.lazy.LazyValue;

/**
 * Holds a folder path and a selector; fetchBitmap always uses the folder, while get() picks its
 * result by kind.
 */
public final class BitmapSource implements ImageAssetDelegate, LazyValue {
    public final int kind;
    public final String imageFolder;

    public BitmapSource(String str, int i) {
        this.kind = i;
        this.imageFolder = str;
    }

    @Override
    public final Bitmap fetchBitmap(LottieImageAsset imageRequest) {
        String str = this.imageFolder;
        KotlinChecks.checkNotNullParameter(str, "$imageFolder");
        // The folder and the asset file name are joined by plain concatenation, so the folder
        // string must end with its own separator; BitmapFactory.decodeFile returns null when the
        // file cannot be decoded.
        return BitmapFactory.decodeFile(str + imageRequest.getFileName());
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 1:
                return TextValueFactory.create(this.imageFolder);
            case 2:
                return VisibilityTrackerImpl.b(this.imageFolder);
            // Any kind other than 1 or 2, including 0, reaches this branch.
            default:
                return VisibilityTrackerImpl.i(this.imageFolder);
        }
    }
}
