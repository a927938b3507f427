/*
 * A dialog that introduces a theme. It reads the theme key from its arguments and fills its title,
 * description and top image from values saved in preferences. It then hands the key and the saved
 * module id to an observer of the theme view model's data. An empty key makes the dialog dismiss
 * itself, but view setup still runs to the end. The top image is loaded with Glide, and the
 * loading view is hidden only once the image is ready.
 */
package com.norsalix.art.activity.fragment;

import android.app.Application;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ActivityChecks;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.ModuleThemeObserver;
import com.ixvonix.lib.ModuleThemeViewModel;
import com.ixvonix.lib.ModuleThemeViewModelFactory;
import com.ixvonix.lib.PrefUtils;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ItemLoadingView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ThemeGuideDialog extends BaseDialogFragment {
    public AppCompatImageView ivClose;
    public ItemLoadingView animationView;
    public AppCompatImageView ivTopImage;
    public AppCompatTextView tvTitle;
    public AppCompatTextView tvDescription;
    public AppCompatTextView tvExplore;
    public PaintingTaskBrief brief;

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_library_to_moduletheme, container);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                CommonUtils.setupDialogWindow(0, window, 1);
            }
        }
        return view;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        String themeName;
        String themeBrief;
        String themePreview;
        String themeKey;
        String moduleId;

        FragmentActivity parentActivity = getActivity();
        // Without an activity there is nothing to read preferences or load images from, so the
        // views are left unbound.
        if (parentActivity == null) {
            return;
        }
        Bundle arguments = getArguments();
        // A missing arguments bundle and a missing key both become the empty string, so themeKey
        // is never null below.
        if (arguments == null || (themeKey = arguments.getString("extra_theme_key")) == null) {
            themeKey = "";
        }
        // The method does not return after dismissing. The views are still bound and the view
        // model is still created, with the empty key.
        if (Intrinsics.areEqual(themeKey,"")) {
            dismissAllowingStateLoss();
        }
        View findViewById = view.findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.iv_close)");
        ivClose = (AppCompatImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tv_title)");
        tvTitle = (AppCompatTextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_description);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tv_description)");
        tvDescription = (AppCompatTextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tv_explore);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.tv_explore)");
        tvExplore = (AppCompatTextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.iv_top_image);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.iv_top_image)");
        ivTopImage = (AppCompatImageView) findViewById5;
        View findViewById6 = view.findViewById(R.id.animation_view);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.animation_view)");
        animationView = (ItemLoadingView) findViewById6;

        ivClose.setOnClickListener(new CloseClickListener(7, ThemeGuideDialog.this, themeKey));
        // Theme details are read from the stored preferences
        themeName = PrefUtils.getString(parentActivity,"prefLibraryToModuleThemeName");
        themeBrief = PrefUtils.getString(parentActivity,"prefLibraryToModuleThemeBrief");
        themePreview = PrefUtils.getString(parentActivity,"prefLibraryToModuleThemePreview");
        moduleId = PrefUtils.getString(parentActivity,"prefLibraryToModuleModuleId");
        // Each missing preference becomes an empty string, so the text views and the image request
        // never receive null.
        if (themeName == null) {
            themeName = "";
        }
        if (themeBrief == null) {
            themeBrief = "";
        }
        if (themePreview == null) {
            themePreview = "";
        }
        if (moduleId == null) {
            moduleId = "";
        }

        tvTitle.setText(themeName);
        tvDescription.setText(themeBrief);
        // An empty description is hidden with GONE so it takes no layout space. The title stays
        // visible even when empty.
        if (Intrinsics.areEqual(themeBrief, "")) {
            tvDescription.setVisibility(View.GONE);
        }
        // The request starts only while the activity is alive, because Glide.with rejects a
        // destroyed activity.
        if (ActivityChecks.isAlive(parentActivity)) {
            RequestBuilder<Drawable> listener = Glide.with(parentActivity).load(themePreview)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model,
                                @Nullable Target<Drawable> target, boolean isFirstResource) {
                            // Returning false leaves failure handling to Glide. The loading view
                            // stays visible, because only onResourceReady hides it.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(@Nullable Drawable resource, @Nullable Object model,
                                @Nullable Target<Drawable> target, @Nullable DataSource dataSource,
                                boolean isFirstResource) {
                            // The loading view is hidden before the drawable is set. Returning
                            // false lets Glide still place the image into ivTopImage.
                            animationView.setVisibility(View.GONE);
                            return false;
                        }});
            listener.into(ivTopImage);
        }
        // The analytics parameter is named themeName, but it carries the theme key.
        Bundle params = CommonUtils.bundleOf("themeName", themeKey);
        Analytics.AnalyticsLogger.logEvent(params, "Theme_GuideDialog_onCreate");
        Application parentActivityApplication = parentActivity.getApplication();
        Intrinsics.checkNotNullExpressionValue(parentActivityApplication, "parentActivity.application");
        // The factory gives the view model the application and the theme key. The provider uses
        // this dialog's ViewModelStore, so the view model lasts as long as this fragment, not just
        // its view.
        ModuleThemeViewModelFactory factory = new ModuleThemeViewModelFactory(parentActivityApplication, themeKey);
        ViewModelStore viewModelStore = ThemeGuideDialog.this.getViewModelStore();
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, factory);
        // The observer uses this fragment as its lifecycle owner. It receives the activity, module
        // id and theme key along with a fixed int argument.
        viewModelProvider.get(ModuleThemeViewModel.class).themeData.observe(ThemeGuideDialog.this,new ModuleThemeObserver(this, parentActivity, moduleId,themeKey,1));
    }
}
