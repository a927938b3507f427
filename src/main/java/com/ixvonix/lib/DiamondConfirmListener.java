/*
 * Runs when the user confirms a diamond purchase on a theme or module detail screen. It takes the
 * diamond and unlock view models from whichever of the two activities built it, spends the price,
 * records the unlock, marks it for backup, logs an analytics event and opens the picture. The two
 * constructors limit the activity to those two types, and the instanceof branches rely on that.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.os.Bundle;

import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.activity.fragment.DiamondPurchaseConfirmDialog;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The confirm step of buying a theme's or module's picture with diamonds: the price is spent, the
 * picture recorded as unlocked by "diamond" and opened. Too few diamonds only shows a toast.
 */
public final class DiamondConfirmListener implements DiamondPurchaseConfirmDialog.DiamondPurchaseListener {
    public final Activity activity;
    public final int price;
    public final PaintingTaskBrief task;

    public DiamondConfirmListener(ThemeDetailActivity activity, int price, PaintingTaskBrief task) {
        this.activity = activity;
        this.price = price;
        this.task = task;
    }

    public DiamondConfirmListener(ModuleDetailActivity activity, int price, PaintingTaskBrief task) {
        this.activity = activity;
        this.price = price;
        this.task = task;
    }

    @Override
    public final void onConfirm() {
        DiamondViewModel diamondViewModel;
        UnlockViewModel unlockViewModel;
        if (activity instanceof ThemeDetailActivity) {
            diamondViewModel = ((ThemeDetailActivity) activity).diamondViewModel;
            unlockViewModel = ((ThemeDetailActivity) activity).promotionViewModel;
        } else {
            diamondViewModel = ((ModuleDetailActivity) activity).getDiamondViewModel();
            unlockViewModel = ((ModuleDetailActivity) activity).getSubscribeViewModel();
        }
        // A missing diamond model counts as too few diamonds, and nothing is unlocked or opened
        // then. Example: with a balance of 20 and a price of 30, only the toast appears.
        if (diamondViewModel == null || !diamondViewModel.tryConsume(price)) {
            ToastUtil.makeText(activity, R.string.diamond_insufficient, 1).show();
            return;
        }
        // This runs only after tryConsume has taken the price, so a picture is never unlocked
        // without payment.
        unlockViewModel.unlock(task.getId(), "diamond");
        // The unlock is part of the data that is backed up.
        SharedPrefsHelper.notifyChanged(activity, "type_unlock_task");
        Bundle bundle = new Bundle();
        bundle.putString("cardName", task.getId());
        // The theme id is read under the extra key that each activity uses.
        bundle.putString("themeName", activity.getIntent().getStringExtra(
                activity instanceof ThemeDetailActivity ? "extra_theme_id" : "extra_module_theme_id"));
        AnalyticsTracker.logEvent(bundle, "Explorer_ImagePurchase_onCreate");
        if (activity instanceof ThemeDetailActivity) {
            ((ThemeDetailActivity) activity).openTask(task, true);
        } else {
            ((ModuleDetailActivity) activity).openTask(task, true);
        }
    }
}
