/*
 * Shows a reward break dialog for the positive "rewardCount" argument, with a claim button and a
 * continue label. It dismisses itself at once when the count is missing or not positive.
 * onViewCreated keeps the found views in fields, fills in the count texts, and attaches click
 * dispatchers built with this fragment. It logs a creation event once binding succeeds.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AdCallback;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.ClickDispatcher3;
import com.ixvonix.lib.ClickDispatcher5;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.UiAndLogHelpers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RewardBreakDialog extends BaseDialogFragment {
  public static final int DEFAULT_COUNT = 0;
  @Nullable
  public AdCallback claimListener;
  @Nullable
  public View buttonView;
  @Nullable
  public AppCompatTextView continueText;
  @Nullable
  public AppCompatTextView countText;
  @Nullable
  public AppCompatTextView rewardCountText;
  /**
   * Set only in onViewCreated after the count check passes, so it is unset when the dialog
   * dismissed itself early.
   */
  public View loadingView;

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setStyle(STYLE_NO_TITLE, R.style.RewardBreakDialogStyle);
    initDialog();
  }

  @Nullable
  @Override
  public final View onCreateView(@NotNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    KotlinChecks.checkParameterNotNull(layoutInflater, "inflater");
    View view = layoutInflater.inflate(R.layout.dialog_reward_break, viewGroup);
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        UiAndLogHelpers.configureWindow(0, window, 1);
      }
    }
    return view;
  }

  @Override
  public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
    int i;
    KotlinChecks.checkParameterNotNull(view, "view");
    super.onViewCreated(view, bundle);
    // Without an attached activity, the method returns before reading arguments, and the views
    // stay unbound.
    Context context = getActivity();
    if (context == null) {
      return;
    }
    Bundle bundle2 = getArguments();
    if (bundle2 != null) {
      i = bundle2.getInt("rewardCount");
    } else {
      i = 0;
    }
    // Both a missing bundle (count 0) and any count of 0 or less dismiss the dialog without
    // binding views or logging.
    if (i <= 0) {
      dismissAllowingStateLoss();
      return;
    }
    countText = view.findViewById(R.id.tv_count);
    rewardCountText = view.findViewById(R.id.tv_reward_count);
    buttonView = view.findViewById(R.id.view_button);
    continueText = view.findViewById(R.id.tv_continue);
    View loadingView2 = view.findViewById(R.id.loading);
    KotlinChecks.checkValueNotNull(loadingView2, "view.findViewById(R.id.loading)");
    this.loadingView = loadingView2;

    AppCompatTextView countText2 = this.countText;
    if (countText2 != null) {
      // For example, a count of 3 shows "x3".
      StringBuilder sb = new StringBuilder("x").append(i);
      countText2.setText(sb);
    }
    AppCompatTextView rewardCountText2 = this.rewardCountText;
    if (rewardCountText2 != null) {
      Resources resources = context.getResources();

      Object[] objArr = new Object[]{Integer.valueOf(i)};
      // The count is passed as the single format argument of the claim string.
      String str = resources.getString(R.string.reward_break_claim, objArr);
      rewardCountText2.setText(str);
    }

    View view2 = this.buttonView;
    if (view2 != null) {
      // The dispatchers get this fragment, so a tap can reach the fields set above.
      ClickDispatcher3 clickDispatcher3 = new ClickDispatcher3(this, 15);
      view2.setOnClickListener(clickDispatcher3);
    }
    View view3 = this.continueText;
    if (view3 != null) {
      ClickDispatcher5 clickDispatcher5 = new ClickDispatcher5(this, 12);
      view3.setOnClickListener(clickDispatcher5);
    }
    AnalyticsTracker.Reporter.logEvent(AnalyticsTracker.shared, "AdsBreak_onCreate");
  }
}
