/*
 * Each Glide load is guarded by ActivityChecks.isContextValid, so a view whose context fails that
 * check gets no request at all. loadInto picks the target: an ImageView gets the picture as its
 * content through load, and any other view gets it as its background through a CustomViewTarget.
 * loadImage, loadBackground and newBuilder are second names that add nothing.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the events' art, given as URLs, into image views or as view backgrounds (with Glide, and
 * only while the view's context is alive), and starts the log lines built with a StringBuilder.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** Loads the picture into the image view; listener, when a Glide RequestListener, hears how it went. */
    @SuppressWarnings("unchecked")
    public static void load(@NonNull ImageView imageView, @Nullable String url, @Nullable Object listener) {
        if (!ActivityChecks.isContextValid(imageView.getContext())) {
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(imageView).load(url);
        // Any other object, null included, is ignored, and the load runs without a listener.
        if (listener instanceof RequestListener) {
            request = request.listener((RequestListener<Drawable>) listener);
        }
        request.into(imageView);
    }

    /** The request for the picture, for the caller to shape and put into the view. */
    public static RequestBuilder<Drawable> load(@NonNull ImageView imageView, @Nullable String url) {
        // No context check here; the caller gets the builder and calls into() itself.
        return Glide.with(imageView).load(url);
    }

    /** Loads the picture into an image view, or as the background of any other view. */
    public static void loadInto(@NonNull View view, @Nullable String url) {
        loadInto(view, url, null);
    }

    public static void loadInto(@NonNull View view, @Nullable String url, @Nullable Object listener) {
        if (view instanceof ImageView) {
            load((ImageView) view, url, listener);
        } else {
            // A listener passed with a non-ImageView view is dropped, since setBackground takes
            // none.
            setBackground(view, url);
        }
    }

    public static void loadImage(@NonNull ImageView imageView, @Nullable String url, @Nullable Object listener) {
        load(imageView, url, listener);
    }

    /** Loads the picture as the view's background. */
    public static void setBackground(@NonNull View view, @Nullable String url) {
        if (!ActivityChecks.isContextValid(view.getContext())) {
            return;
        }
        Glide.with(view).load(url).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setBackground(resource);
            }

            // A failed load leaves whatever background the view already had.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            // Glide calls this when it takes the drawable back. Setting the placeholder, which is
            // null when none was given, keeps the view from drawing a reclaimed drawable.
            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                getView().setBackground(placeholder);
            }
        });
    }

    public static void loadBackground(@NonNull View view, @Nullable String url) {
        setBackground(view, url);
    }

    /** A StringBuilder started with the text. */
    @NonNull
    public static StringBuilder stringBuilder(@NonNull String start) {
        return new StringBuilder(start);
    }

    @NonNull
    public static StringBuilder newBuilder(@NonNull String start) {
        return new StringBuilder(start);
    }
}
