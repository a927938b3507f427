/*
 * Handles the unlock dialog's callbacks for one painting task on the module detail screen, using
 * the held activity, brief and fragment manager. It decides whether the task can be unlocked
 * through the "unlock" rewarded-ad slot or through the activity's own check, and loads, preloads
 * or shows that ad. Other paths unlock or open the brief, show a promotion store dialog, or start
 * a promotion screen for request code 104. isAdReady spends an ad ticket or diamonds, depending on
 * a config flag, and marks the task unlocked when the spend succeeds.
 */
package com.norsalix.art.activity;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.AdRewardTracker;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.DiamondRewards;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.RewardCallbackHandler;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.PromotionStoreDialog;
import com.norsalix.art.activity.fragment.RewardUnlockDialog;
import com.norsalix.art.ad.AdIdRegistry;
import com.norsalix.art.ad.AdPreloader;
import com.norsalix.art.model.PaintingTaskBrief;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public final class ModuleDetailUnlockListener implements RewardUnlockDialog.UnlockDialogListener {

    public final ModuleDetailActivity activity;
    public final PaintingTaskBrief brief;
    public final FragmentManager fragmentManager;

    public ModuleDetailUnlockListener(final ModuleDetailActivity activity1, final PaintingTaskBrief brief1,
                               final FragmentManager fragmentManager1) {
        activity = activity1;
        brief = brief1;
        fragmentManager = fragmentManager1;
    }

    @Override
    public final boolean canUnlockWith(final boolean ad) {
        // With ad true, the "unlock" slot must be enabled and an ad must be ready for the unit
        // list shared with PaintingTaskListFragment; with ad false, the activity's canUnlock
        // decides.
        return ad ? (AdIdRegistry.isAdEnabled("unlock") && AdIdRegistry.isAdReady(this.activity, PaintingTaskListFragment.unlockAdUnits))
                : this.activity.canUnlock();
    }

    @Override
    public final void onLoadingStateChanged(final boolean loading) {
        // When loading starts, an ad is requested only if the slot is enabled; once loading stops,
        // an enabled slot is preloaded instead.
        if (loading) {
            if (AdIdRegistry.isAdEnabled("unlock")) {
                AdIdRegistry.loadAd(activity, "unlock", PaintingTaskListFragment.unlockAdUnits);
            }
            return;
        }
        if (AdIdRegistry.isAdEnabled("unlock")) {
            AdPreloader.preload(activity, "unlock", false, 12);
        } else {
            AdIdRegistry.loadAd(activity, "unlock", PaintingTaskListFragment.unlockAdUnits);
        }
    }

    @Override
    public final void onResultReported(final boolean success) {
        // A true result shows the ad with a reward callback built from the activity and the brief,
        // and does nothing when the slot is disabled; a false result unlocks the brief directly.
        if (success) {
            if (AdIdRegistry.isAdEnabled("unlock")) {
                AdIdRegistry.showAd(activity, "unlock", ModuleDetailActivity.AD_LOCATION_UNLOCK, new RewardCallbackHandler(activity, brief, activity));
            }
        } else {
            activity.unlockTask(brief);
        }
    }

    @Override
    public final void onRemoveAdPurchased() {
        activity.openTask(brief, true);
    }

    @Override
    public final void onUnlockRequested() {
        // The store dialog opens only when its companion allows it; otherwise the request is
        // ignored.
        if (PromotionStoreDialog.Companion.canShow(activity)) {
            PromotionStoreDialog.Companion.newInstance("purchase").show(fragmentManager, "promotion_store_dialog");
        }
    }

    @Override
    public final void onWatchAdRequested() {
        // The brief is stored before launching so the result for request code 104 can be matched
        // to this task.
        activity.setPendingResultTask(brief);
        final ModuleDetailActivity activity1 = activity;
        final Intent createIntent = ChristmasPromotionActivity.Companion.createIntent(activity1, false, null, null, "unlock_all", 56);
        startActivityForResultSafely(activity1, createIntent, 104);
    }

    @Override
    public final void onLoadingFinished() {
        this.activity.openTask(brief, true);
    }

    @Override
    public final boolean isAdReady() {
        final AdTicketViewModel adTicketViewModel;
        // The boxed flag is checked for null before it is unboxed in the if below.
        final Boolean enableAdTicket = AppConfig.enableAdTicket;
        KotlinChecks.checkNotNullExpressionValue(enableAdTicket, "enableAdTicket");
        boolean loaded;
        if (enableAdTicket) {
            adTicketViewModel = this.activity.adTicketViewModel;
            // A missing ticket view model ends in an exception rather than in the diamond path.
            if (adTicketViewModel == null) {
                KotlinChecks.throwUninitializedPropertyAccessException("adTicketViewModel");
                throw null;
            } else {
                loaded = adTicketViewModel.useTicket();
            }
        } else {
            final DiamondViewModel rewardState = this.activity.getDiamondViewModel();
            // Without a diamond view model the spend counts as failed, so the task stays locked.
            if (rewardState != null) {
                loaded = rewardState.consume(DiamondRewards.DEFAULT);
            } else {
                loaded = false;
            }
        }
        // Only a successful spend marks the task unlocked by id and reports the reward event under
        // the activity's key for the brief; the same result is returned to the caller.
        if (loaded) {
            this.activity.setTaskUnlocked(brief.getId(), true);
            AdRewardTracker.reportEvent(this.activity.getTaskKey(brief));
        }
        return loaded;
    }

    // Logs the call and reports the intent for ad click detection before starting it.
    public static void startActivityForResultSafely(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        // A null intent starts nothing, so a brief stored by onWatchAdRequested gets no matching
        // result.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        activity.startActivityForResult(intent, requestCode);
    }
}
