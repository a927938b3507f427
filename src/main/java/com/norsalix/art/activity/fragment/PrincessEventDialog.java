/*
 * Shows one of two princess-event dialogs, chosen by the type argument. With the value video, it
 * becomes an end-of-event offer that shows the get-hearts layout and loads a rewarded ad. With any
 * other value, it is the event guide with a go button, and it records that the guide was shown.
 * Every view is looked up and null-checked in onViewCreated before any of them is used. The ad
 * slot follows the fragment lifecycle: onResume and onPause set its resumed flag, and
 * onDestroyView destroys it.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.ClickListener;
import com.ixvonix.lib.ClickDispatcher5;
import com.ixvonix.lib.ClickDispatcher6;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.AnalyticsTracker.AnalyticsEvent;
import com.ixvonix.lib.ClickDispatcher3;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.AdSlot;
import com.ixvonix.lib.AdSlots;
import com.ixvonix.lib.CommonUtils;
import com.norsalix.art.model.PrincessEventInfo;
import com.norsalix.art.view.LoadingView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PrincessEventDialog extends BaseDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initDialog();
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_princess_event_guide, container);
        Dialog dialog = getDialog();
        Window window;
        if (dialog != null && (window = dialog.getWindow()) != null) {
            CommonUtils.setupDialogWindow(0,window,1);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ad slot is released together with the view it was loaded for.
        adController.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // resumed mirrors whether this fragment is between onResume and onPause.
        adController.resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        adController.resumed = true;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View view2 = view.findViewById(R.id.cl_container);
        // Each checkNotNullExpressionValue throws with the lookup text if the layout lacks that
        // id, so a layout change fails here and not later at first use.
        KotlinChecks.checkNotNullExpressionValue(view2, "view.findViewById(R.id.cl_container)");
        containerLayout = (ConstraintLayout) view2;
        View view6 = view.findViewById(R.id.iv_close);
        KotlinChecks.checkNotNullExpressionValue(view6, "view.findViewById(R.id.iv_close)");
        closeButton = (AppCompatImageView) view6;
        View view7 = view.findViewById(R.id.iv_image);
        KotlinChecks.checkNotNullExpressionValue(view7, "view.findViewById(R.id.iv_image)");
        imageView = (AppCompatImageView) view7;
        View view8 = view.findViewById(R.id.tv_description);
        KotlinChecks.checkNotNullExpressionValue(view8, "view.findViewById(R.id.tv_description)");
        descriptionText = (AppCompatTextView) view8;
        View view9 = view.findViewById(R.id.tv_go);
        KotlinChecks.checkNotNullExpressionValue(view9, "view.findViewById(R.id.tv_go)");
        goText = (AppCompatTextView) view9;
        View view10 = view.findViewById(R.id.cl_get_hearts);
        KotlinChecks.checkNotNullExpressionValue(view10, "view.findViewById(R.id.cl_get_hearts)");
        getHeartsLayout = (ConstraintLayout) view10;
        View view11 = view.findViewById(R.id.loading);
        KotlinChecks.checkNotNullExpressionValue(view11, "view.findViewById(R.id.loading)");
        loadingView = (LoadingView) view11;

        // A color int of 0 is fully transparent, so the loading view adds no background of its
        // own.
        loadingView.setBackgroundColor(0);

        // str stays null when there are no arguments or no type entry, and a null value falls
        // through to the guide branch below.
        String str = null;
        Bundle bundle_arg = getArguments();
        if (bundle_arg != null) {
            str = bundle_arg.getString("type");
        }

        // areEqual compares null-safely, so only the exact string video selects the ad layout.
        if (KotlinChecks.areEqual(str, "video")) {
            containerLayout.setBackgroundResource(R.drawable.bg_princess_event_ad_dialog);
            goText.setVisibility(View.GONE);
            getHeartsLayout.setVisibility(View.VISIBLE);
            descriptionText.setText(getString(R.string.princess_event_end_dialog_description));
            imageView.setImageResource(R.drawable.img_princess_event_video_dialog);

            // In this mode the go text is hidden, so the close button and the get-hearts layout
            // are the only two click targets set here.
            closeButton.setOnClickListener(new ClickDispatcher3(this, 10));
            getHeartsLayout.setOnClickListener(new ClickDispatcher5(this, 8));

            FragmentActivity activity = getActivity();
            if (activity != null) {
                // The ad is loaded as soon as the offer is shown, with no listener passed. Without
                // an activity the load is skipped, but the show event is still logged.
                this.adController.load(activity, null);
            }
            AnalyticsEvent.logEvent(AnalyticsTracker.analytics, "PrincessEvent_VideoDialog_show");
        } else {
            containerLayout.setBackgroundResource(R.drawable.bg_princess_event_guide_dialog);
            goText.setVisibility(View.VISIBLE);
            getHeartsLayout.setVisibility(View.GONE);
            descriptionText.setText(getString(R.string.princess_event_guide_description));
            imageView.setImageResource(R.drawable.img_princess_event_guide_dialog);

            closeButton.setOnClickListener(new ClickDispatcher6(this, 5));
            goText.setOnClickListener(new ClickListener(this, 14));

            // This call runs every time the guide view is created, including when the view is
            // recreated.
            PrincessEventInfo.Companion.getPrincessEventInfo().recordShownGuideDialog();
            AnalyticsEvent.logEvent(AnalyticsTracker.analytics, "PrincessEvent_GuideDialog_show");
        }
    }

    public interface PrincessEventDialogListener {

        void onDismiss();
    }
    public static final int DEFAULT_STATE = 0;

    /**
     * Taken from AdSlots under the reward_princess_event key when the fragment is constructed;
     * this class never reassigns it.
     */
    @NotNull
    public AdSlot adController = AdSlots.get("reward_princess_event");

    @Nullable
    public PrincessEventDialogListener listener;
    /**
     * These views are set in onViewCreated and are null until then, so they must not be used
     * before the view exists.
     */
    public AppCompatImageView closeButton;
    public AppCompatImageView imageView;
    public AppCompatTextView descriptionText;
    public AppCompatTextView goText;
    public ConstraintLayout containerLayout;
    public ConstraintLayout getHeartsLayout;
    public LoadingView loadingView;
}
