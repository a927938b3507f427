/*
 * Promotes unlimited hints and closes itself once a purchase is reported. onViewCreated wires the
 * close and buy buttons, sets the paint flags on the original price text and records in
 * preferences that the dialog was shown. It then gets the hint-reward and billing view models from
 * the host activity and observes isPurchased and productDetails. dismissObserver copies each
 * purchase value into HintManager and dismisses on true, and onDestroy removes that observer
 * again.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.LiveDataObserver;
import com.ixvonix.lib.ClickDispatcher6;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.MonthlyPlanClickListener;
import com.ixvonix.lib.HintManager;
import com.ixvonix.lib.HintRewardViewModel;
import com.ixvonix.lib.HintRewardViewModelFactory;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.RemoveAdsViewModel;
import com.ixvonix.lib.SharedPrefsHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UnlimitedHintsPromotionDialog extends BaseDialogFragment {

    /**
     * The class's simple name.
     */
    public static final String TAG = UnlimitedHintsPromotionDialog.class.getSimpleName();

    public RemoveAdsViewModel billingViewModel;
    public HintRewardViewModel hintRewardViewModel;
    public View buttonView;
    /**
     * Set to true once the view models are being obtained in onViewCreated.
     */
    public boolean initialized;

    @NotNull
    public final Observer dismissObserver = new Observer() {
        @Override
        public final void onChanged(Object o) {
            // The observed LiveData must carry Boolean values, since each value is cast and
            // unboxed here.
            boolean purchased = ((Boolean) o).booleanValue();
            HintRewardViewModel viewModel = hintRewardViewModel;
            if (viewModel != null) {
                // Both true and false are forwarded, so HintManager receives every purchase value,
                // not only purchases.
                HintManager.INSTANCE.setUnlimitedHints(viewModel.application, purchased);
                if (purchased) {
                    // dismissAllowingStateLoss avoids an exception when the purchase result
                    // arrives after the fragment's state has been saved.
                    UnlimitedHintsPromotionDialog.this.dismissAllowingStateLoss();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("hintRewardViewModel");
                throw null;
            }
        }
    };

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initDialog();
        AnalyticsTracker.Companion.logSimpleEvent(AnalyticsTracker.Companion, "UnlimitedHint_Window_onCreate");
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_unlimited_hints_promotion, container);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                CommonUtils.setupDialogWindow(0, window, 1);
            }
        }
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        RemoveAdsViewModel viewModel = this.billingViewModel;
        if (viewModel != null) {
            // Removes the same observer instance that onViewCreated registered on isPurchased.
            viewModel.isPurchased.removeObserver(this.dismissObserver);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBillingViewModel");
            throw null;
        }
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            View found = view.findViewById(R.id.iv_close);
            Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.iv_close)");
            ((AppCompatImageView) found).setOnClickListener(new MonthlyPlanClickListener(this, 12));
            found = view.findViewById(R.id.cl_button);
            Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.cl_button)");
            this.buttonView = found;
            // The button is also kept in buttonView for later use by this fragment.
            found.setOnClickListener(new ClickDispatcher6(this, 15));
            found = view.findViewById(R.id.tv_price);
            Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tv_price)");
            AppCompatTextView priceText = (AppCompatTextView) found;
            found = view.findViewById(R.id.tv_original_price);
            Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tv_original_price)");
            ((AppCompatTextView) found).getPaint().setFlags(16);
            // Written every time the view is created, before the view models are set up.
            PrefUtils.putBoolean(activity, "prefUnlimitedHintsPromotionDialogShown", true);
            FragmentActivity host = this.getActivity();
            if (host != null) {
                this.initialized = true;
                Application application = host.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "activity.application");
                HintRewardViewModelFactory factory = new HintRewardViewModelFactory(application);
                // Both view models are scoped to the host activity, so they are shared with its
                // other fragments and outlive this dialog.
                this.hintRewardViewModel = new ViewModelProvider(host, factory).get(HintRewardViewModel.class);
                this.billingViewModel = new ViewModelProvider(host).get(RemoveAdsViewModel.class);
                // Observed with the fragment itself as lifecycle owner, so the observer is
                // attached only while the fragment is at least started.
                this.billingViewModel.isPurchased.observe(this, this.dismissObserver);
                RemoveAdsViewModel viewModel = this.billingViewModel;
                if (viewModel != null) {
                    viewModel.productDetails.observe(this, new LiveDataObserver(this, 11));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBillingViewModel");
                    throw null;
                }
            }
            // Called after the shown flag has been written above.
            SharedPrefsHelper.notifyChanged(activity, "type_shared_preference");
        }

    }
}
