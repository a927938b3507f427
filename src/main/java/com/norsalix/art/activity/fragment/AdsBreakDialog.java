package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ClaimListener;
import com.ixvonix.lib.ClickDispatcher3;
import com.ixvonix.lib.CommonUtils;
import com.norsalix.art.ad.AdManager;
import java.util.Collections;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The ads break: while its "ads_break" ad loads the loading view shows; after that the claim
 * button tells the claim listener.
 */
public final class AdsBreakDialog extends BaseDialogFragment {
    public static final int TAG = 0;
    public static final String AD_NAME = "ads_break";

    @Nullable
    public View loadingView;
    @Nullable
    public ClaimListener claimListener;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                CommonUtils.setupDialogWindow(TAG, window, 1);
            }
        }
        return inflater.inflate(R.layout.dialog_ads_break, container);
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView = view.findViewById(R.id.loading);
        view.findViewById(R.id.tv_claim).setOnClickListener(new ClickDispatcher3(this, 15));
        AdManager.loadAd(requireContext(), AD_NAME, Collections.singletonList(AD_NAME));
        AdManager.whenLoaded(AD_NAME, new AdManager.AdListener() {
            @Override
            public void onAdLoaded(Object ad) {
                hideLoading();
            }
        
            @Override
            public void onAdLoadFailed(String failDescription) {
                hideLoading();
            }
        });
    }

    private void hideLoading() {
        View loading = loadingView;
        if (loading != null) {
            loading.post(() -> loading.setVisibility(View.GONE));
        }
    }
}
