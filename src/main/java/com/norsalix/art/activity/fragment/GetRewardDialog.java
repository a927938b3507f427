/*
 * Shows a full-screen reward popup with a transparent background that displays a count and either
 * hint or ad-reward artwork and tip text. It then grants that many rewards and closes itself after
 * 2.3 seconds. onCreateView must succeed first, because it builds the view binding that
 * onViewCreated fills. The "rewardCount" and "isHintReward" arguments decide what is shown and
 * which manager grants the reward.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AdRewardManager;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.DialogGetRewardLayoutBinding;
import com.ixvonix.lib.HintManager;
import com.ixvonix.lib.KotlinChecks;
import com.norsalix.art.view.FredokaOneRegularTextView;
import com.norsalix.art.view.RobotoMediumTextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetRewardDialog extends BaseDialogFragment {
   /**
    * Assigned only in onCreateView, and each read in onViewCreated rechecks it for null.
    */
   public DialogGetRewardLayoutBinding binding;

   @Override
   public final void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.initDialog();
   }

   @Override
   @NotNull
   public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      KotlinChecks.checkNotNullParameter(inflater, "inflater");
      View root = inflater.inflate(R.layout.dialog_get_reward_layout, container, false);
      // Tracks the view currently being checked and moves forward after each successful find. The
      // exception therefore names the first absent one: if iv_congratulation is found but
      // iv_reward_icon is not, the message names iv_reward_icon.
      int missingId = R.id.iv_congratulation;
      // iv_congratulation and iv_sunshine are only required to exist; the binding does not keep
      // them.
      if ((ImageView) ViewBindings.findChildViewById(root, R.id.iv_congratulation) != null) {
         missingId = R.id.iv_reward_icon;
         ImageView rewardIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_reward_icon);
         if (rewardIcon != null) {
            missingId = R.id.iv_sunshine;
            if ((ImageView) ViewBindings.findChildViewById(root, R.id.iv_sunshine) != null) {
               missingId = R.id.tv_reward_count;
               FredokaOneRegularTextView rewardCount = (FredokaOneRegularTextView) ViewBindings.findChildViewById(root,
                     R.id.tv_reward_count);
               if (rewardCount != null) {
                  missingId = R.id.tv_reward_tip;
                  RobotoMediumTextView rewardTip = (RobotoMediumTextView) ViewBindings.findChildViewById(root, R.id.tv_reward_tip);
                  if (rewardTip != null) {
                     ConstraintLayout layout;
                     // The root is cast to ConstraintLayout, so the layout's top-level view must
                     // be one.
                     this.binding = new DialogGetRewardLayoutBinding(layout = (ConstraintLayout) root, rewardIcon, rewardCount, rewardTip);
                     KotlinChecks.checkNotNullExpressionValue(layout, "binding.root");
                     return layout;
                  }
               }
            }
         }
      }

      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      KotlinChecks.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            // A transparent window background and width and height of -1 (MATCH_PARENT) let the
            // layout fill the screen with its own backdrop.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
               attributes.width = -1;
               attributes.height = -1;
            }
         }
      }

      Analytics.AnalyticsLogger.reportEventNoBundle(Analytics.reporter, "Task_GiftDialog_show");
      BaseBundle arguments = this.getArguments();
      int count;
      if (arguments != null) {
         // Without arguments the count is 0, and getInt also yields 0 when the bundle lacks the
         // key.
         count = arguments.getInt("rewardCount");
      } else {
         count = 0;
      }

      BaseBundle rewardArguments = this.getArguments();
      // The default of true applies only when there are no arguments at all. A bundle without the
      // key makes getBoolean return false, which selects the ad reward.
      boolean isHintReward = rewardArguments != null ? rewardArguments.getBoolean("isHintReward") : true;
      DialogGetRewardLayoutBinding binding = this.binding;
      if (binding == null) {
         KotlinChecks.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      // The count is formatted into the multiply_n string, and the same number feeds the tip text
      // and the grant.
      binding.tvRewardCount.setText(this.getString(R.string.multiply_n, Integer.valueOf(count)));
      if (isHintReward) {
         DialogGetRewardLayoutBinding iconBinding = this.binding;
         if (iconBinding == null) {
            KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         iconBinding.ivRewardIcon.setImageResource(R.drawable.ic_task_reward_dialog_hint);
         DialogGetRewardLayoutBinding tipBinding = this.binding;
         if (tipBinding == null) {
            KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         tipBinding.tvRewardTip.setText(this.getString(R.string.reward_dialog_reward_hint_tip, Integer.valueOf(count)));
         // The grant runs when the view is first built, not again when the dialog is recreated.
         if (savedInstanceState == null) {
            HintManager.grantRewardHints(count);
         }
      } else {
         DialogGetRewardLayoutBinding iconBinding = this.binding;
         if (iconBinding == null) {
            KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         iconBinding.ivRewardIcon.setImageResource(R.drawable.ic_task_reward_dialog_ad);
         DialogGetRewardLayoutBinding tipBinding = this.binding;
         if (tipBinding == null) {
            KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         tipBinding.tvRewardTip.setText(this.getString(R.string.reward_dialog_reward_ad_tip, Integer.valueOf(count)));
         if (savedInstanceState == null) {
            AdRewardManager.grantReward(count);
         }
      }

      // Closes the dialog 2300 ms after it is shown. The state-loss variant lets this delayed
      // dismiss run even if instance state was already saved.
      view.postDelayed(new Runnable() {
         @Override
         public final void run() {
            GetRewardDialog.this.dismissAllowingStateLoss();
         }
      }, 2300L);
   }
}
