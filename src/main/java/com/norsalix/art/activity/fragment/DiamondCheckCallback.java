/*
 * Handles the user's confirmation to spend diamonds on a locked painting task from the local task
 * list. If the fragment's diamond model accepts the spend, an unlock action runs on the IO
 * scheduler. Its completion is observed on the main thread by LocalTaskUnlockObserver, and a
 * purchase event is logged. If the spend is rejected, a toast says there are not enough diamonds.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import androidx.privacysandbox.ads.adservices.java.internal.DispatchAdapter;
import com.color.by.numbers.coloring.events.R;
import kotlin.Unit;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.ToastUtil;
import com.norsalix.art.model.PaintingTaskBrief;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class DiamondCheckCallback implements DiamondPurchaseConfirmDialog.DiamondPurchaseListener {
    public final FragmentActivity activity;
    public final PaintingTaskBrief brief;
    public final LocalTaskListFragment.TaskClickListener clickListener;
    public final LocalTaskListFragment fragment;
    public final int position;

    public DiamondCheckCallback(LocalTaskListFragment fragment, int position, LocalTaskListFragment.TaskClickListener clickListener, PaintingTaskBrief brief, FragmentActivity activity) {
        this.fragment = fragment;
        this.position = position;
        this.clickListener = clickListener;
        this.brief = brief;
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        DiamondViewModel diamondViewModel = this.fragment.diamondViewModel;
        if (diamondViewModel != null) {
            // tryConsume decides whether the spend goes ahead for this position. Only a true
            // result starts the unlock. A false result only shows the toast.
            if (diamondViewModel.tryConsume(this.position)) {
                LocalTaskListFragment owner = this.clickListener.this$0;
                DispatchAdapter unlockAction =
                        new DispatchAdapter(16, owner, this.brief);
                // The unlock work is subscribed on the IO scheduler. It is then observed on the
                // main thread, because the observer reads the fragment's activity and stores the
                // target task.
                Completable task = Completable.create(unlockAction).subscribeOn(Schedulers.io());
                Scheduler scheduler = AndroidSchedulers.mainThread();
                task.observeOn(scheduler).subscribe(new LocalTaskUnlockObserver(this.clickListener.this$0, this.brief));
                AnalyticsTracker.AnalyticsEvent event = AnalyticsTracker.instance;
                Bundle bundle = new Bundle();
                // The analytics bundle identifies the purchased card by the brief's id.
                bundle.putString("cardName", this.brief.getId());

                AnalyticsTracker.instance.logEvent(bundle, "Gallery_ImagePurchase_onCreate");
                return;
            }
            int mode = ToastUtil.mode;
            // The toast is shown with duration argument 1.
            ToastUtil.Companion.makeText(this.activity, R.string.diamond_insufficient, 1).show();
            return;
        }
        // Reached only when diamondViewModel was never set. This reports an uninitialized property
        // instead of running with no model.
        KotlinChecks.throwUninitializedProperty("diamondViewModel");
        throw null;
    }
}
