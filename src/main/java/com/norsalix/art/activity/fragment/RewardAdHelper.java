/*
 * A dialog that offers a reward for watching a rewarded ad. Factory.create stores the type and
 * amount in the arguments and sets the listener, and onCreate reads them back. onViewCreated shows
 * the amount, wires the close and watch views, and starts loading an ad through an AdController
 * that the dialog owns. The dialog's resumed state is copied into the controller, and the
 * controller is released in onDestroy. Watching shows the loading view, waits for the ad, plays
 * it, and when it closes grants the reward only if a reward callback came first.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AdCallbacks;
import com.ixvonix.lib.AdController;
import com.ixvonix.lib.AdControllerFactory;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.ToastUtil;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Offers a reward (a type and an amount) for watching a rewarded ad: the watch button plays the
 * ad, and the listener is given the reward when the ad paid; the offer then closes.
 */
public final class RewardAdHelper extends BaseDialogFragment {
    public static final int DEFAULT_FLAG = 0;

    /** Given the reward once the ad paid. */
    public interface Listener {
        void onRewardGranted(@NotNull String type, int amount);
    }
    
    /**
     * The way to build this dialog. The listener is set on the instance, not in the arguments, so
     * a dialog recreated by the system has no listener and a watched ad then grants nothing.
     */
    public static final class Factory {
        private Factory() {
        }
    
        public static RewardAdHelper create(@NotNull String type, int amount, @Nullable Listener listener) {
            RewardAdHelper helper = new RewardAdHelper();
            Bundle args = new Bundle();
            args.putString("type", type);
            args.putInt("amount", amount);
            helper.setArguments(args);
            helper.listener = listener;
            return helper;
        }
    }
    
    @Nullable
    public Listener listener;
    /**
     * Defaults to the empty string so a missing "type" argument never leaves it null.
     */
    @NotNull
    public String type = "";
    /**
     * Stays 0 when the arguments have no "amount" entry.
     */
    public int amount;
    public View loadingView;
    /**
     * One controller per dialog instance, released in onDestroy.
     */
    public final AdController adController = AdControllerFactory.create();

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
        Bundle args = getArguments();
        if (args != null) {
            String argType = args.getString("type");
            type = argType != null ? argType : "";
            amount = args.getInt("amount");
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                CommonUtils.setupDialogWindow(DEFAULT_FLAG, window, 1);
            }
        }
        return inflater.inflate(R.layout.dialog_reward_ad_helper, container);
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView = view.findViewById(R.id.loading);
        TextView amountText = view.findViewById(R.id.tv_reward_count);
        amountText.setText(getString(R.string.add_n, amount));
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.tv_watch).setOnClickListener(v -> watchAd());
        // Loading starts as soon as the view exists, so it is already under way before the watch
        // view is tapped.
        adController.load(requireContext(), null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Tells the controller whether the dialog is in the foreground; onPause clears the flag.
        adController.isResumed = true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        adController.isResumed = false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        adController.release();
    }

    /** Plays the ad once it can be shown; a failed load tells the user. */
    private void watchAd() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The loading view stays visible until the ad closes or fails to load.
        loadingView.setVisibility(View.VISIBLE);
        // show waits for an ad. onLoaded then calls showAd to play it, and onFailed ends the
        // attempt with a toast and leaves the dialog open for another try.
        adController.show(activity, new AdCallbacks.Base() {
            @Override
            public void onLoaded(@Nullable Object ad) {
                adController.showAd(activity, new AdCallbacks.Base() {
                    // A flag for each play: onRewarded sets it and onClosed reads it, so an ad
                    // closed before its reward grants nothing but still closes the dialog.
                    private boolean rewarded;

                    @Override
                    public void onRewarded(int rewardAmount, String rewardType) {
                        rewarded = true;
                    }

                    @Override
                    public void onClosed() {
                        loadingView.setVisibility(View.GONE);
                        // The listener is read at close time, so a listener assigned after the ad
                        // started still receives the reward.
                        Listener rewardListener = listener;
                        if (rewarded && rewardListener != null) {
                            rewardListener.onRewardGranted(type, amount);
                        }
                        dismissAllowingStateLoss();
                    }
                });
            }

            @Override
            public void onFailed(@Nullable String message) {
                loadingView.setVisibility(View.GONE);
                ToastUtil.makeText(activity, R.string.toast_message_reward_fail, 0).show();
            }
        });
    }
}
