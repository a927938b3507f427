/*
 * Carries the fragment, price, picture and activity from the moment the purchase dialog is built
 * until the user confirms. onConfirm first spends the price through the fragment's
 * DiamondViewModel. Only when that succeeds does it log the unlock, run a CallbackDispatcher3 of
 * kind 13 as a Completable on the IO scheduler, and open the picture through
 * DailyTaskFragment.startTask.
 */
package com.norsalix.art.activity.fragment;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.CallbackDispatcher3;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.KotlinChecks;
import com.norsalix.art.model.PaintingTaskBrief;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * The daily list's diamond unlock, once the user confirms the price: the diamonds are taken, the
 * picture recorded as unlocked by "diamond" (CallbackDispatcher3 kind 13) and opened; when they can
 * no longer be paid, the user is told so.
 */
public final class DiamondUnlockListener implements DiamondPurchaseConfirmDialog.DiamondPurchaseListener {
    public final DailyTaskFragment fragment;
    public final int price;
    public final PaintingTaskBrief task;
    public final FragmentActivity activity;

    public DiamondUnlockListener(DailyTaskFragment fragment, int price, PaintingTaskBrief task, FragmentActivity activity) {
        this.fragment = fragment;
        this.price = price;
        this.task = task;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // A null task throws here, before any diamonds are spent.
        KotlinChecks.checkNotNullParameter(task, "task");
        DiamondViewModel diamondViewModel = fragment.diamondViewModel;
        // A missing view model is treated the same as too few diamonds. When consume returns
        // false, nothing is logged, recorded or opened.
        if (diamondViewModel == null || !diamondViewModel.consume(price)) {
            Toast.makeText(activity, R.string.diamond_insufficient, Toast.LENGTH_SHORT).show();
            return;
        }
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("id", task.getId());
        bundle.putInt("price", price);
        Analytics.logEvent(bundle, "Daily_DiamondUnlock_onConfirm");
        // The record runs on the IO scheduler while the picture opens at once, without waiting for
        // the record to finish.
        Completable.create(new CallbackDispatcher3(13, fragment, task)).subscribeOn(Schedulers.io()).subscribe();
        DailyTaskFragment.startTask(fragment, task);
    }
}
