package com.ixvonix.lib;

import kotlin.Unit;

import android.os.Bundle;

import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;

/**
 * Records an unlocked task on completion; errors are ignored.
 */
public final class UnlockTaskObserver implements JobObserver {
    public final ModuleDetailActivity activity;
    public final PaintingTaskBrief brief;

    public UnlockTaskObserver(ModuleDetailActivity activity, PaintingTaskBrief paintingTaskBrief) {
        this.activity = activity;
        this.brief = paintingTaskBrief;
    }

    @Override // com.ixvonix.lib.JobObserver
    public void onComplete() {
        ModuleDetailActivity moduleDetailActivity = this.activity;
        // Stored on the activity before the event is recorded, so later activity code can see
        // which brief was unlocked.
        moduleDetailActivity.unlockingBrief = this.brief;
        SharedPrefsHelper.INSTANCE.getClass();
        SharedPrefsHelper.notifyChanged(moduleDetailActivity, "type_unlock_task");
        // The theme id may be missing from the intent, in which case a null themeName is logged.
        String stringExtra = this.activity.getIntent().getStringExtra("extra_module_theme_id");
        Analytics.AnalyticsTracker analyticsTracker = Analytics.tracker;
        Bundle bundle = new Bundle();
        bundle.putString("cardName", this.brief.getId());
        bundle.putString("themeName", stringExtra);
        Unit analyticsHelper = Unit.INSTANCE;
        analyticsTracker.logEvent(bundle, "Explorer_ImagePurchase_onCreate");
    }

    @Override // com.ixvonix.lib.JobObserver
    public void onError(@NotNull Throwable th) {
    }

    @Override // com.ixvonix.lib.JobObserver
    public void onSubscribe(@NotNull JobHandle d) {
        KotlinChecks.checkNotNullParameter(d, "d");
    }
}
