/*
 * Base for hint promotion dialogs. Subclasses supply a layout and a setupViews hook, and share
 * view binding, ad control and analytics. onCreate runs initDialog and logs a create event.
 * onCreateView inflates getLayoutResId and prepares the window. onViewCreated binds views, starts
 * an ad load, attaches click handlers and calls setupViews last. adController is created with the
 * fragment, flagged by onResume and onPause, and released in onDestroy.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.ClickListener;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.ViewClickHandler2;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.StringHelpers;
import com.norsalix.art.model.HalloweenActivityInterval;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class HintDialog extends BaseDialogFragment {


    /**
     * Prefix of every analytics event name; subclasses set it in their constructor.
     */
    @NotNull
    public String hintName = "";
    @NotNull
    public String hintSuffix = "_HintDialog";
    @Nullable
    public TextView titleText;

    @Nullable
    public TextView contentText;

    @Nullable
    public View cancelView;

    /**
     * Filled in onViewCreated from a required view; it has no value before that.
     */
    public View claimView;

    public View watchView;

    @Nullable
    public TextView rewardCountText;

    @Nullable
    public TextView completedText;

    @Nullable
    public TextView intervalText;

    public View loadingView;

    @Nullable
    public HintDialogListener listener;

    @NotNull
    public com.ixvonix.lib.AdController adController;

    public static final int DEFAULT_INDEX = 0;

    /**
     * The event name is hintName + hintSuffix + "_onClick", for example
     * "HalloweenPush_HintDialog_onClick", and the pressed button's title goes in the "btn"
     * parameter.
     */
    public final void trackButtonClick(@NotNull String btnTitle) {
        AnalyticsTracker.Companion.logEvent(CommonUtils.bundleOf("btn", btnTitle), StringHelpers.concat(new StringBuilder().append(this.hintName), this.hintSuffix, "_onClick"));
    }

    public abstract int getLayoutResId();


    public abstract void setupViews();

    public interface HintDialogListener {
        void onClaimClick();

        void onWatchClick();
    }

    public HintDialog() {
        super();
        this.adController = com.ixvonix.lib.AdControllerFactory.create();
    }

    public void trackCreate() {
        // Runs from onCreate, after the subclass constructor has set hintName, so the name is for
        // example "HalloweenPush_HintDialog_onCreate" rather than "_HintDialog_onCreate".
        AnalyticsTracker.Companion.logSimpleEvent(AnalyticsTracker.Companion, this.hintName + this.hintSuffix + "_onCreate");
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initDialog();
        this.trackCreate();
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout comes from the subclass, so every variant shares the same view ids that
        // onViewCreated looks up.
        View view = inflater.inflate(this.getLayoutResId(), container);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                CommonUtils.setupDialogWindow(DEFAULT_INDEX, window, 1);
            }
        }
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.adController.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // isResumed follows the fragment's foreground state: false here and true again in
        // onResume.
        this.adController.isResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.adController.isResumed = true;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity context = this.getActivity();
        // Without an attached activity nothing is bound, no ad is loaded and setupViews is not
        // called.
        if (context != null) {
            View found = view.findViewById(R.id.cl_watch);
            Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.cl_watch)");
            this.watchView = found;
            // The cancel view is optional in the layout and is null-checked before use, unlike the
            // watch, claim and loading views.
            this.cancelView = view.findViewById(R.id.iv_cancel);
            found = view.findViewById(R.id.tv_claim);
            Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tv_claim)");
            this.claimView = found;
            found = view.findViewById(R.id.loading);
            Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.loading)");
            this.loadingView = found;

            // These three views may be absent from a subclass layout; their fields stay null and
            // each is checked before use.
            this.intervalText = view.findViewById(R.id.date_interval);
            completedText = view.findViewById(R.id.completed_text);
            rewardCountText = view.findViewById(R.id.reward_count);

            // content and title are ids that libraries define too; the merged R gives them one value.
            this.contentText = view.findViewById(R.id.content);
            // Looked up with the androidx.core title id rather than the app's own.
            this.titleText = view.findViewById(androidx.core.R.id.title);
            TextView interval = this.intervalText;
            // The date range text is filled only when the layout has an interval view.
            if (interval != null) interval.setText(HalloweenActivityInterval.Companion.getIapDateInterval());
            View loading = this.loadingView;
            if (loading != null) {
                loading.setBackgroundColor(Color.TRANSPARENT);
                // The ad load starts before the click handlers are attached.
                this.adController.load(context, null);
                View cancel = cancelView;
                if (cancel != null) cancel.setOnClickListener(new ClickDispatcher2(this, 28));
                View claim = this.claimView;
                if (claim != null) {
                    claim.setOnClickListener(new ViewClickHandler2(this, 28));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvClaim");
                    throw null;
                }
                View watch = this.watchView;
                if (watch != null) {
                    watch.setOnClickListener(new ClickListener(this, 6));
                    // Called only after every base view is bound, so subclass setup can rely on
                    // these fields.
                    this.setupViews();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("clWatch");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                throw null;
            }
        }
    }
}
