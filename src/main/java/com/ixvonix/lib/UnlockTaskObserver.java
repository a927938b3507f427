/*
 * Serves two screens: built with a module detail activity and a brief, it completes a task unlock
 * by storing the brief, notifying a shared-preferences change and logging an analytics event;
 * built with a puzzle event activity, it is invoked with a list and stores that list on the
 * screen. Each constructor leaves the other role's fields null, so an instance supports only the
 * role it was built for.
 */
package com.ixvonix.lib;

import kotlin.Unit;

import android.os.Bundle;

import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class UnlockTaskObserver implements CompletableObserver, kotlin.jvm.functions.Function1<Object, Unit> {
    public final ModuleDetailActivity activity;
    public final PaintingTaskBrief brief;

    public UnlockTaskObserver(ModuleDetailActivity activity, PaintingTaskBrief paintingTaskBrief) {
        this.activity = activity;
        this.brief = paintingTaskBrief;
    }

    /** The puzzle event screen whose list of unlocked pictures this keeps (as a LiveData callback). */
    public com.norsalix.art.activity.PuzzleEventActivity puzzleEventActivity;

    public UnlockTaskObserver(com.norsalix.art.activity.PuzzleEventActivity activity) {
        this.activity = null;
        this.brief = null;
        this.puzzleEventActivity = activity;
    }

    /** The unlocked pictures (a list of UnlockTaskInfo) become the puzzle event screen's list. */
    @Override
    public Unit invoke(Object unlockTasks) {
        // The unchecked cast accepts any list; an argument that is not a List throws
        // ClassCastException here.
        puzzleEventActivity.unlockTasks = (java.util.List<com.norsalix.art.database.entity.UnlockTaskInfo>) unlockTasks;
        return Unit.INSTANCE;
    }

    @Override
    public void onComplete() {
        ModuleDetailActivity moduleDetailActivity = this.activity;
        // The brief is stored on the activity before notifyChanged runs for type_unlock_task.
        moduleDetailActivity.unlockingBrief = this.brief;
        SharedPrefsHelper.notifyChanged(moduleDetailActivity, "type_unlock_task");
        // The theme id is null when the launching intent lacks the extra, and it is logged as is.
        String stringExtra = this.activity.getIntent().getStringExtra("extra_module_theme_id");
        Analytics.AnalyticsLogger analyticsTracker = Analytics.reporter;
        Bundle bundle = new Bundle();
        // The event carries the brief's id as cardName and the module theme extra as themeName.
        bundle.putString("cardName", this.brief.getId());
        bundle.putString("themeName", stringExtra);
        analyticsTracker.logEvent(bundle, "Explorer_ImagePurchase_onCreate");
    }

    @Override
    public void onError(@NotNull Throwable th) {
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        // Only the null check runs; the Disposable is not kept.
        KotlinChecks.checkNotNullParameter(d, "d");
    }
}
