/*
 * Reacts when a Completable finishes on the module detail screen: it logs one analytics event per
 * painting task in the adapter's current list, tagged with the module theme id from the launching
 * intent, and then notifies SharedPrefsHelper under the task unlock type. Errors are ignored and
 * onSubscribe only checks its argument, so onComplete is the only path with effects.
 */
package com.ixvonix.lib;

import kotlin.Unit;

import android.app.Activity;
import android.os.Bundle;

import androidx.paging.PagedListAdapter;

import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import java.util.AbstractCollection;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class ImagePurchaseObserver implements CompletableObserver {
    public final ModuleDetailActivity activity;

    public ImagePurchaseObserver(ModuleDetailActivity moduleDetailActivity) {
        this.activity = moduleDetailActivity;
    }

    public void onComplete() {
        PagedListAdapter adapter = this.activity.paintingTaskAdapter;
        // A null adapter throws rather than skipping, so completion must come after the adapter is
        // set; a null or empty list logs nothing but still sends the notice.
        if (adapter != null) {
            AbstractCollection currentList = adapter.getCurrentList();
            if (currentList != null) {
                Iterator iterator = currentList.iterator();
                if (iterator != null) {
                    Activity moduleActivity = this.activity;
                    while(iterator.hasNext()) {
                        PaintingTaskBrief brief = (PaintingTaskBrief)iterator.next();
                        // Read afresh for each item; a missing extra yields null, which is stored
                        // in the bundle as is.
                        String themeName = moduleActivity.getIntent().getStringExtra("extra_module_theme_id");

                        Analytics.AnalyticsLogger logger = Analytics.instance;
                        Bundle bundle = new Bundle();
                        bundle.putString("cardName", brief.getId());
                        bundle.putString("themeName", themeName);
                        logger.logEvent(bundle, "Explorer_ImagePurchase_onCreate");
                    }
                }
            }
            SharedPrefsHelper prefs = SharedPrefsHelper.instance;
            ModuleDetailActivity moduleDetailActivity = this.activity;
            prefs.getClass();
            SharedPrefsHelper.notifyChanged(moduleDetailActivity, "type_unlock_task");
            return;
        } else {
            Intrinsics.n("paintingTaskAdapter");
            throw null;
        }
    }

    @Override
    public void onError(@NotNull Throwable throwable) {

    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        Intrinsics.f(d, "d");
    }
}
