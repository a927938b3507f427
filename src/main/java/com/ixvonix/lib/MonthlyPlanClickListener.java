/*
 * Routes one tap to a handler chosen by kind, casting target to the class that handler needs. Most
 * kinds close a dialog with dismissAllowingStateLoss, which also works after the host has saved
 * its state. Others open the terms page, play a rewarded ad, pick a plan, finish a screen or
 * refresh a hint. A kind without a case throws.
 */
package com.ixvonix.lib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.DiamondRewardFinishActivity;
import com.norsalix.art.activity.HalloweenPromotionActivity;
import com.norsalix.art.activity.PuzzleEventActivity;
import com.norsalix.art.activity.fragment.CalendarGuideDialog;
import com.norsalix.art.activity.fragment.ConstellationsEventFragment;
import com.norsalix.art.activity.fragment.CheckInRewardDialog;
import com.norsalix.art.activity.fragment.DiamondPurchaseConfirmDialog;
import com.norsalix.art.activity.fragment.DiscountRewardDialog;
import com.norsalix.art.activity.fragment.NetworkErrorDialog;
import com.norsalix.art.activity.fragment.UnlimitedHintsPromotionDialog;
import com.norsalix.art.activity.fragment.WidgetGuideDialog;
import com.norsalix.art.ad.AdManager;

/**
 * One click listener shared by several screens, as the other dispatchers: kind selects the
 * handler and target is the screen it acts on (a target of another class makes that case's cast
 * throw). Most kinds are the close buttons of dialogs.
 */
public final class MonthlyPlanClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MonthlyPlanClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The kind is fixed when the listener is made, and each case trusts that target has the
        // matching class.
        switch (this.kind) {
            // Kinds 0, 1 and 29 share one handler.
            case 0:
            case 1:
            case 29:
                // Each of the discount dialog's close views.
                ((DiscountRewardDialog) this.target).dismissAllowingStateLoss();
                return;
            case 3: {
                // the close icon: onRetry, the name under which DialogDismissListener dismisses (the
                // try-again area calls onCancel, ClickDispatcher6 kind 1)
                NetworkErrorDialog dialog = (NetworkErrorDialog) this.target;
                // The listener, if any, is told before the dialog closes. Without a listener the
                // dialog still closes.
                NetworkErrorDialog.NetworkErrorListener listener = dialog.listener;
                if (listener != null) {
                    listener.onRetry();
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 7: {
                // Opens the terms page in any app that handles a view intent. If none can, the
                // caught ActivityNotFoundException becomes a short toast, since duration 0 is
                // Toast.LENGTH_SHORT.
                ChristmasPromotionActivity activity = (ChristmasPromotionActivity) this.target;
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://docs.example/coloring_games_terms.html"));
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.makeText(activity, R.string.toast_message_no_browser, 0).show();
                }
                return;
            }
            case 9: {
                // The ad button: a watched ad multiplies the reward, three times for diamonds and
                // twice for hints; without a reward the screen stays as it is.
                DiamondRewardFinishActivity activity = (DiamondRewardFinishActivity) this.target;
                // The mode is read at the tap. For example, 10 rewarded diamonds become
                // claimReward(30), and 10 of another reward become claimReward(20).
                int multiplier = DiamondRewardFinishActivity.getRewardMode() == DiamondRewardFinishActivity.DIAMOND_MODE_INDEX ? 3 : 2;
                // The loading view is shown while the ad comes up and hidden again in onAdClosed.
                // The null checks cover a screen without that view.
                if (activity.loadingAd != null) {
                    activity.loadingAd.setVisibility(View.VISIBLE);
                }
                AdManager.showAd(activity, "reward", null, new AdManager.RewardListener() {
                    @Override
                    public void onRewarded(int rewardAmount, String rewardType) {
                        // The reward count is read when the reward arrives, not at the tap.
                        activity.claimReward(activity.rewardCount * multiplier);
                    }

                    @Override
                    public void onAdClosed() {
                        // The loading view is hidden whether or not a reward was given.
                        if (activity.loadingAd != null) {
                            activity.loadingAd.setVisibility(View.GONE);
                        }
                    }
                });
                return;
            }
            case 11:
                ((HalloweenPromotionActivity) this.target).selectPlan(PlanType.MONTHLY_DISCOUNT);
                return;
            case 12:
                ((UnlimitedHintsPromotionDialog) this.target).dismissAllowingStateLoss();
                return;
            case 13:
                ((WidgetGuideDialog) this.target).dismissAllowingStateLoss();
                return;
            case 15:
                ((PuzzleEventActivity) this.target).finish();
                return;
            case 21:
                // The dialog's own dismissal tells its listener.
                ((CalendarGuideDialog) this.target).dismissAllowingStateLoss();
                return;
            case 23: {
                // "Color it": the reward is taken to be coloured.
                CheckInRewardDialog dialog = (CheckInRewardDialog) this.target;
                // The listener hears true before the dialog closes. Without a listener the dialog
                // only closes.
                CheckInRewardDialog.RewardActionListener listener = dialog.listener;
                if (listener != null) {
                    listener.onActionChanged(true);
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 25:
                ((ConstellationsEventFragment) this.target).updateMoreStarsHint();
                return;
            case 28:
                ((DiamondPurchaseConfirmDialog) this.target).dismissAllowingStateLoss();
                return;
            default:
                // A listener made with an unlisted kind fails at its first tap, not when it is
                // made.
                throw new IllegalArgumentException("No click handler of kind " + this.kind);
        }
    }
}
