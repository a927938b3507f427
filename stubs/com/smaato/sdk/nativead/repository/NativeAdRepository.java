// Stand-in for com.smaato.sdk.nativead.repository.NativeAdRepository of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.nativead.repository;

import android.net.Uri;
import android.widget.ImageView;

public class NativeAdRepository {
    /** No network here: the image view keeps the uri as its image source. */
    public static void r(NativeAdRepository repository, Uri uri, ImageView imageView) {
        imageView.setImageURI(uri);
    }
}
