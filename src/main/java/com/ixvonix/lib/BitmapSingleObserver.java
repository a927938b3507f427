/*
 * Connects one RxJava Maybe render to its PackRenderer. onSubscribe hands the subscription handle
 * to the renderer. onSuccess looks up the renderer's listener through a java.lang.ref Reference
 * and calls onBitmapReady.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.graphics.PointF;

import java.lang.ref.Reference;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

/**
 * Receives a single Bitmap result for a PackRenderer and tells its listener when the bitmap
 * is ready.
 */
public final class BitmapSingleObserver implements MaybeObserver {

    public final PackRenderer view;
    public final float x;
    public final float y;

    @Override
    public final void onSubscribe(@NotNull Disposable handle) {
        KotlinChecks.requireParam(handle, "d");
        // Each new subscription replaces the renderer's stored disposable, so the renderer holds
        // the handle of the latest render only.
        this.view.renderDisposable = handle;
    }

    @Override
    public final void onSuccess(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        PackRenderer previewView = this.view;
        new PointF(this.x, this.y);
        previewView.getClass();
        Reference reference = this.view.listenerRef;
        // No callback happens when the renderer has no listener reference or the referenced
        // listener has already been cleared.
        if (reference != null) {
            PackRenderer.Listener listener = (PackRenderer.Listener) reference.get();
            if (listener != null) {
                listener.onBitmapReady();
            }
        }
    }

    @Override
    public final void onError(@NotNull Throwable th) {
    }

    @Override
    public final void onComplete() {
    }

    public BitmapSingleObserver(PackRenderer view, float x, float y, float scale) {
        this.view = view;
        this.x = x;
        this.y = y;
    }
}
