/*
 * Shows a full-screen, transparent dialog that announces a hint reward and an ad reward, grants
 * both amounts on first creation and closes itself after 2.3 seconds. onCreateView inflates the
 * layout, checks that every required child view exists and builds the binding from the root and
 * three text views. onViewCreated needs that binding. It reads both counts from the arguments,
 * writes them into the title, subtitle and combined tip, and grants them through HintManager and
 * AdRewardManager.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.HintManager;
import com.ixvonix.lib.ItemCardBinding;
import com.ixvonix.lib.KotlinChecks;
import com.norsalix.art.view.FredokaOneRegularTextView;
import com.norsalix.art.view.RobotoMediumTextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetDoubleRewardDialog extends BaseDialogFragment {

    /**
     * Created in onCreateView only after every required view has been found; onViewCreated reads
     * its subtitle, title and description views.
     */
    public ItemCardBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    @NotNull
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.dialog_get_double_reward_layout, container, false);
        // i always holds the id being checked at that moment, so when a result comes back null the
        // exception below names exactly that view.
        int i = R.id.iv_ad_icon;
        // The five image views are only required to exist; none of them is passed into the
        // binding.
        if (((ImageView) ViewBindings.a(R.id.iv_ad_icon, inflate)) != null) {
            i = R.id.iv_ad_sunshine;
            if (((ImageView) ViewBindings.a(R.id.iv_ad_sunshine, inflate)) != null) {
                i = R.id.iv_congratulation;
                if (((ImageView) ViewBindings.a(R.id.iv_congratulation, inflate)) != null) {
                    i = R.id.iv_hint_icon;
                    if (((ImageView) ViewBindings.a(R.id.iv_hint_icon, inflate)) != null) {
                        i = R.id.iv_hint_sunshine;
                        if (((ImageView) ViewBindings.a(R.id.iv_hint_sunshine, inflate)) != null) {
                            i = R.id.tv_ad_count;
                            FredokaOneRegularTextView fredokaOneRegularTextView = (FredokaOneRegularTextView) ViewBindings.a(R.id.tv_ad_count, inflate);
                            if (fredokaOneRegularTextView != null) {
                                i = R.id.tv_hint_count;
                                FredokaOneRegularTextView fredokaOneRegularTextView2 = (FredokaOneRegularTextView) ViewBindings.a(R.id.tv_hint_count, inflate);
                                if (fredokaOneRegularTextView2 != null) {
                                    i = R.id.tv_reward_tip;
                                    RobotoMediumTextView robotoMediumTextView = (RobotoMediumTextView) ViewBindings.a(R.id.tv_reward_tip, inflate);
                                    if (robotoMediumTextView != null) {
                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                        this.binding = new ItemCardBinding(constraintLayout, fredokaOneRegularTextView, fredokaOneRegularTextView2, robotoMediumTextView);
                                        KotlinChecks.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                        return constraintLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; getResourceName turns the id into a
        // readable name for the exception message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Without an activity nothing is shown, logged or granted.
        Context activity = getActivity();
        if (activity == null) {
            return;
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    // -1 is MATCH_PARENT, so the transparent window is meant to cover the whole
                    // screen.
                    attributes.width = -1;
                    attributes.height = -1;
                }
            }
        }
        AnalyticsTracker.Logger.logSimpleEvent(AnalyticsTracker.LOGGER, "Task_GiftDialog_show");
        Bundle arguments = getArguments();
        // Both counts fall back to 0 when the arguments or keys are absent, and a count of 0 is
        // still shown and passed to the grant calls.
        int i = arguments != null ? arguments.getInt("hintRewardCount") : 0;
        Bundle arguments2 = getArguments();
        int i2 = arguments2 != null ? arguments2.getInt("adRewardCount") : 0;
        ItemCardBinding itemCardBinding = this.binding;
        if (itemCardBinding == null) {
            KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The subtitle shows the hint count and the title shows the ad count, both through the
        // same multiply_n format string.
        itemCardBinding.subtitleView.setText(getString(R.string.multiply_n, Integer.valueOf(i)));
        ItemCardBinding itemCardBinding2 = this.binding;
        if (itemCardBinding2 == null) {
            KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        itemCardBinding2.titleView.setText(getString(R.string.multiply_n, Integer.valueOf(i2)));
        ItemCardBinding itemCardBinding3 = this.binding;
        if (itemCardBinding3 == null) {
            KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // For example, hintRewardCount 3 and adRewardCount 2 give the hint tip formatted with 3,
        // then a line holding only "&", then the ad tip formatted with 2.
        itemCardBinding3.descriptionView.setText(new StringBuilder(activity.getResources().getString(R.string.reward_dialog_reward_hint_tip, Integer.valueOf(i))).append("\n&\n").append(activity.getResources().getString(R.string.reward_dialog_reward_ad_tip, Integer.valueOf(i2))).toString());
        // Rewards are granted as soon as the view is first created, whether or not the user sees
        // the whole dialog; a recreated dialog grants nothing.
        if (savedInstanceState == null) {
            HintManager.grantRewardHints(i);
            AdRewardManager.addAdRewards(i2);
        }
        // Close the dialog automatically after a short delay.
        view.postDelayed(new Runnable() {
            @Override
            public final void run() {
                // The state-loss variant avoids an IllegalStateException if the delay ends after
                // the activity has saved its state.
                GetDoubleRewardDialog.this.dismissAllowingStateLoss();
            }
        }, 2300L);
    }
}
