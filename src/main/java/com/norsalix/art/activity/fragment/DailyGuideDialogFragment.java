/*
 * Shows a dialog with a guide to the daily feature, and optionally places a highlight image over a
 * point on the screen that the caller supplies. onCreate picks the dialog style and runs the
 * shared dialog setup. onCreateView inflates the layout and adjusts the dialog window.
 * onViewCreated records that the guide was shown, fills the description texts, wires the close, go
 * and highlight clicks, and moves the highlight image using the "marginStart" argument. The
 * guide-related feature flags decide which of these steps run.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.ViewClickHandler2;
import com.ixvonix.lib.ClickDispatcher4;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.GuideListener;
import com.ixvonix.lib.DimensionUtils;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.ResourceLookup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DailyGuideDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;

    @Nullable
    public GuideListener guideData;

    static {
        new Placeholder();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transparent, untitled style is only applied when the highlight guide is enabled.
        // Otherwise the base dialog style stays in place.
        if (FeatureFlags.isHighlightGuideEnabled()) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentTheme);
        }
        initDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter(inflater,"inflater");
        final View contentView = inflater.inflate(R.layout.dialog_betty_daily_guide, container);
        final Dialog dialog = getDialog();
        // Window setup is skipped whenever the dialog or its window is not available yet, and the
        // inflated view is returned either way.
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                CommonUtils.setupWindow(0, window, 1);
            }
        }
        return contentView;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter(view,"view");
        super.onViewCreated(view, savedInstanceState);
        final Context parentActivity = getActivity();
        // With no host activity the method stops here, so no preference is written and none of the
        // click listeners are attached.
        if (parentActivity == null) {
            return;
        }
        if (!FeatureFlags.isSimplifiedGuide()) {
            // Marks the daily guide as already shown as soon as the view is built. The simplified
            // guide never sets this flag.
            PrefUtils.setBoolean(parentActivity, "prefAlreadyShowDailyGuide", true);
        }

        view.findViewById(R.id.iv_close).setOnClickListener(new ClickDispatcher4(this, 18));
        if (!FeatureFlags.isSimplifiedGuide()) {
            TextView tvDesc1 = view.findViewById(R.id.tv_desc1);
            // The description strings hold HTML markup. Legacy mode renders that markup as styled
            // text instead of showing the raw tags.
            tvDesc1.setText(HtmlCompat.fromHtml(parentActivity.getResources().getString(R.string.daily_betty_guide_dialog_desc_1), HtmlCompat.FROM_HTML_MODE_LEGACY));
            TextView tvDesc2 = view.findViewById(R.id.tv_desc2);
            tvDesc2.setText(HtmlCompat.fromHtml(parentActivity.getResources().getString(R.string.daily_betty_guide_dialog_desc_2), HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
        view.findViewById(R.id.tv_go_button).setOnClickListener(new ClickDispatcher2(this, 15));
        if (!FeatureFlags.isSimplifiedGuide()) {
            AnalyticsTracker.instance.logTrackerEvent(AnalyticsTracker.instance, "Daily_GuideDialog_onCreate");
        }
        if (FeatureFlags.isHighlightGuideEnabled()) {
            final Bundle arguments = getArguments();
            // A missing arguments bundle or a missing key both give 0. Any value that is not
            // positive skips all of the highlight positioning below.
            final int marginStart = arguments != null ? arguments.getInt("marginStart") : 0;
            if (marginStart > 0) {
                final Context context = this.getContext();
                if (context == null) {
                    return;
                }
                final Context resourceContext = getContext();
                Resources resources = resourceContext == null ? null : resourceContext.getResources();
                // The highlight view is looked up by its resource name at runtime. A result of 0
                // means there are no resources or no view with that name, and then no highlight is
                // set up.
                final int imageId = resources == null ? 0 :
                        ResourceLookup.getIdentifier(resources, "iv_highlight", "id", context.getPackageName());
                if (imageId != 0) {
                    final View ivHighlight = view.findViewById(imageId);
                    if (ivHighlight == null) {
                        return;
                    }
                    final ViewParent parent = ivHighlight.getParent();
                    final ConstraintLayout layout = parent instanceof ConstraintLayout ?
                            (ConstraintLayout) parent : null;
                    // This only runs when the image's direct parent is a ConstraintLayout. It
                    // clones that layout's constraints, clears the ones stored under the parent's
                    // own id, and applies the rest back.
                    if (layout != null) {
                        final ConstraintSet set = new ConstraintSet();
                        set.clone(layout);
                        set.clear(layout.getId());
                        set.applyTo(layout);
                    }
                    final ViewGroup.LayoutParams layoutParams = ivHighlight.getLayoutParams();
                    final ViewGroup.MarginLayoutParams layout2 = layoutParams instanceof ViewGroup.MarginLayoutParams ?
                            (ViewGroup.MarginLayoutParams) layoutParams : null;
                    if (layout2 != null) {
                        // The image is shifted 16dp to the left of the given position. For
                        // example, a marginStart of 200px at a density where 16dp is 48px gives a
                        // start margin of 152px.
                        layout2.setMarginStart(marginStart - (int) DimensionUtils.dpToPx(16.0f));
                        ivHighlight.setLayoutParams(layout2);
                    }
                    // The highlight click is given code 15, the same code the go button's
                    // dispatcher uses.
                    ivHighlight.setOnClickListener(new ViewClickHandler2(this, 15));
                }
            }
        }
    }

    public static final class Placeholder {
    }
}
