/*
 * Shows the calendar guide as a title-less dialog with a transparent window. onCreate sets the
 * style, onCreateView inflates the layout, and onViewCreated does the rest. That setup binds the
 * calendar image, fills in an HTML description when the daily-calendar flag is on, attaches the
 * close and view-calendar click handlers, and plays an animated GIF through Glide. It also records
 * in preferences that the guide was shown, logs an analytics event and moves a highlight view
 * using a "marginStart" argument. The caller sets dismissListener, and it is told when the dialog
 * is dismissed.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.ClickDispatcher4;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ActivityChecks;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.DimensionUtils;
import com.ixvonix.lib.GuideDialogListener;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.MonthlyPlanClickListener;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.ResourceLookup;
import com.ixvonix.lib.ResourcesHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CalendarGuideDialog extends BaseDialogFragment {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned only in onViewCreated from R.id.iv_calendar; the GIF load further down reads it and
     * throws if it is still unset.
     */
    public AppCompatImageView calendarView;
    /**
     * Set only when the daily-calendar flag is on, and may be null if the lookup by name finds no
     * view, so every use checks it first.
     */
    @Nullable
    public AppCompatTextView descriptionView;
    /**
     * onDismiss calls it after the base class has handled the dismissal; a null listener is
     * skipped.
     */
    @Nullable
    public GuideDialogListener dismissListener;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment.STYLE_NO_TITLE; together with the transparent theme and the
        // window background cleared in onCreateView, only the layout itself is drawn.
        setStyle(1, R.style.TransparentTheme);
        initDialog();
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter(inflater, "inflater");
        // getDialog can be null, for example when the fragment is not shown as a dialog, so both
        // the dialog and its window are checked.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A ColorDrawable of color 0 is fully transparent, so the layout's own background
                // is all that shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        // attachToRoot is false because the dialog framework adds the returned view itself.
        return inflater.inflate(R.layout.dialog_calendar_guide, container, false);
    }

    @Override
    public final void onDismiss(@NotNull DialogInterface dialog) {
        KotlinChecks.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        GuideDialogListener listener = this.dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Without an activity the whole setup is skipped, including the preference write and the
        // analytics event.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        View findViewById = view.findViewById(R.id.iv_calendar);
        KotlinChecks.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.iv_calendar)");
        this.calendarView = (AppCompatImageView) findViewById;
        // Later holds the highlight view's resource id; it stays 0 unless the lookup below
        // succeeds, and 0 is treated as not found.
        int i = 0;
        if (FeatureFlags.isDailyCalendarEnabled()) {
            Resources resources = activity.getResources();
            // The description view is looked up by its resource name "tv_description" through
            // ResourcesHelper instead of a generated id, and its result is used only after a null
            // check.
            this.descriptionView = (AppCompatTextView) ResourcesHelper.findViewByName(resources, "parentActivity.resources",
                    activity, resources, "tv_description", "id", view);
            String string = activity.getResources().getString(R.string.daily_betty_calendar_guide_dialog_desc);
            KotlinChecks.checkNotNullExpressionValue(string, "parentActivity.resources\u2026lendar_guide_dialog_desc)");
            // Legacy mode separates block-level HTML elements with blank lines, and inline markup
            // in the string resource becomes styled text.
            Spanned fromHtml = HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY);
            KotlinChecks.checkNotNullExpressionValue(fromHtml, "fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY)");
            TextView description = this.descriptionView;
            if (description != null) {
                description.setText(fromHtml);
            }
        }
        ((AppCompatImageView) view.findViewById(R.id.iv_close)).setOnClickListener(new MonthlyPlanClickListener(this, 21));
        ((AppCompatTextView) view.findViewById(R.id.view_calendar)).setOnClickListener(new ClickDispatcher(this, 23));

        // The GIF loads only when animations are enabled and the activity is still alive, because
        // Glide.with on a destroyed activity throws.
        if (FeatureFlags.isAnimationEnabled() && ActivityChecks.isActivityAlive(activity)) {
            RequestBuilder<GifDrawable> load = Glide.with(activity).asGif().load(Integer.valueOf(R.drawable.ic_calendar_animation));
            AppCompatImageView appCompatImageView = this.calendarView;
            if (appCompatImageView == null) {
                KotlinChecks.throwUninitializedPropertyAccessException("calendarIV");
                throw null;
            }
            load.into(appCompatImageView);
        }
        // In preview mode the "already shown" preference is not written, so this showing does not
        // mark the guide as seen.
        if (!FeatureFlags.isPreviewMode()) {
            PrefUtils.putBoolean(activity, "prefAlreadyShowCalendarGuideDialog", true);
        }
        // The event name depends on the same daily-calendar flag that decided whether the
        // description was filled in.
        if (FeatureFlags.isDailyCalendarEnabled()) {
            AnalyticsTracker.Logger.logSimpleEvent(AnalyticsTracker.LOGGER, "Daily_Calendar_GuideDialog_onCreate");
        } else {
            AnalyticsTracker.Logger.logSimpleEvent(AnalyticsTracker.LOGGER, "daily_GuideDialog_Show");
        }
        Bundle arguments = getArguments();
        // getInt returns 0 for a missing key and a missing bundle also gives 0, so either case
        // skips the repositioning below.
        int i2 = arguments != null ? arguments.getInt("marginStart") : 0;
        // Move the highlight so it lines up with the anchor position passed in by the caller.
        if (i2 > 0) {
            Context context = getContext();
            if (context != null) {
                Context context2 = getContext();
                if (context2 != null) {
                    Resources resources = context2.getResources();
                    if (resources != null) {
                        // The highlight id is resolved by the name "iv_highlight" in the app's
                        // package; if the second context or its resources is null, i stays 0 and
                        // nothing is moved.
                        i = ResourceLookup.getIdentifier(resources, "iv_highlight", "id", context.getPackageName());
                    }
                }
                if (i != 0) {
                    View findViewById2 = view.findViewById(i);
                    if (findViewById2 == null) {
                        // A missing highlight view ends onViewCreated here, after all other setup
                        // has already been done.
                        return;
                    }
                    ViewParent parent = findViewById2.getParent();
                    ConstraintLayout constraintLayout = parent instanceof ConstraintLayout ? (ConstraintLayout) parent : null;
                    if (constraintLayout != null) {
                        ConstraintSet constraintSet = new ConstraintSet();
                        constraintSet.clone(constraintLayout);
                        constraintSet.clear(constraintLayout.getId());
                        constraintSet.applyTo(constraintLayout);
                    }
                    ViewGroup.LayoutParams layoutParams = findViewById2.getLayoutParams();
                    ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                    if (marginLayoutParams != null) {
                        // The start margin is the caller's offset minus 30 dp converted to pixels;
                        // for example, with marginStart 200 and a conversion giving 60 px, the
                        // margin becomes 140 px.
                        marginLayoutParams.setMarginStart(i2 - ((int) DimensionUtils.dpToPx(30.0F)));
                        // Setting the layout params again makes the new margin take effect in the
                        // next layout pass.
                        findViewById2.setLayoutParams(marginLayoutParams);
                    }
                    // Only a highlight that was repositioned gets its own click handler.
                    findViewById2.setOnClickListener(new ClickDispatcher4(this, 20));
                }
            }
        }
    }
}
