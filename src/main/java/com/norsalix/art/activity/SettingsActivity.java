/*
 * Drives the settings screen. onCreate picks one of three layouts from feature flags and binds its
 * views; each row's setup reads a preference or AppConfig switch to set visibility, checked state
 * or thumbnail before attaching its listener object. clearCache, also called after permission
 * request 1001 is granted, starts ClearCacheCoroutine on the IO dispatcher with a fresh Counter;
 * that coroutine deletes through deleteRecursively and then starts ClearCacheToastCoroutine to
 * report the kilobytes. prefListener is registered at the very end of onCreate and unregistered in
 * onDestroy. onResume refreshes the widget tip and the log-out row each time the screen returns.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.airbnb.lottie.LottieAnimationView;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.AutoChangeColorListener;
import com.ixvonix.lib.CheckedChangeListener;
import com.ixvonix.lib.CoroutineBuilders;
import com.ixvonix.lib.CoroutineScopes;
import com.ixvonix.lib.Counter;
import com.ixvonix.lib.ErrorReporter;
import com.ixvonix.lib.ExecutorFailureException;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.ImageLoader;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.Logger2;
import com.ixvonix.lib.MainDispatcher;
import com.ixvonix.lib.PrefChangeListener;
import com.ixvonix.lib.PrefUtils;
import kotlin.jvm.internal.Reflection;
import com.ixvonix.lib.RemoveAdsViewModel;
import com.ixvonix.lib.ResultProvider;
import com.ixvonix.lib.SettingsActionListener;
import com.ixvonix.lib.SettingsLinkListener;
import com.ixvonix.lib.SettingsNavigationListener;
import com.ixvonix.lib.SettingsOpenListener;
import com.ixvonix.lib.SettingsPageListener;
import com.ixvonix.lib.SettingsSwitchListener;
import com.ixvonix.lib.SettingsToggleListener;
import com.ixvonix.lib.SettingsViewModel;
import com.ixvonix.lib.SharedPrefsHelper;
import com.ixvonix.lib.StoragePaths;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.ad.BannerAdView;
import com.norsalix.art.activity.fragment.BaseSettingsDialogFragment;
import com.norsalix.art.model.VipCouponList;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SettingsActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public static final int STATE = 0;
    /**
     * Nullable view fields are filled in onCreate from findViewById and null-checked at every use,
     * so a layout without a given id leaves that row as it is.
     */
    @Nullable
    public AppCompatImageView backButton;
    @Nullable
    public Toolbar toolbar;
    @Nullable
    public AppCompatTextView skinText;
    @Nullable
    public AppCompatImageView skinThumb;
    @Nullable
    public AppCompatTextView highlightAreasText;
    @Nullable
    public AppCompatImageView highlightAreasThumb;
    @Nullable
    public SwitchCompat vibrationSwitch;
    @Nullable
    public AppCompatTextView autoChangeColorText;
    @Nullable
    public SwitchCompat autoChangeColorSwitch;
    @Nullable
    public AppCompatTextView doubleHintsText;
    @Nullable
    public SwitchCompat doubleHintsSwitch;
    @Nullable
    public AppCompatTextView starsText;
    @Nullable
    public SwitchCompat starsSwitch;
    @Nullable
    public AppCompatTextView orientationText;
    @Nullable
    public SwitchCompat orientationSwitch;
    @Nullable
    public SwitchCompat musicSwitch;
    @Nullable
    public AppCompatTextView widgetText;
    @Nullable
    public View widgetTips;
    @Nullable
    public SwitchCompat showCompleteSwitch;
    @Nullable
    public AppCompatTextView effectText;
    @Nullable
    public LottieAnimationView effectThumb;
    /**
     * Set on the first setupEffect call, so SettingsPaintAnimEffect_onCreate is reported at most
     * once per activity instance even if setupEffect runs again.
     */
    public boolean effectTracked;
    @Nullable
    public AppCompatTextView removeAdsText;
    /**
     * Assigned first thing in onCreate from a ViewModelProvider scoped to this activity. The
     * remove-ads block reads it, and a null value ends in an uninitialized error naming
     * billingViewModel.
     */
    public RemoveAdsViewModel billingViewModel;
    @Nullable
    public AppCompatImageView vipThumb;
    @Nullable
    public AppCompatImageView removeAdsGo;
    @Nullable
    public AppCompatTextView remainCouponsText;
    @Nullable
    public AppCompatImageView remainCouponsGo;
    @Nullable
    public View sectionDivider;
    /**
     * Non-null views assigned in onCreate after checkNotNullValue; they carry the click listeners
     * for the lower rows.
     */
    public AppCompatTextView clearCacheText;
    public AppCompatTextView rateUsText;
    public AppCompatTextView contactUsText;
    public AppCompatTextView privacyPolicyText;
    public AppCompatTextView termsOfServiceText;
    public AppCompatTextView logOutText;
    public AppCompatTextView versionText;
    public int pendingClicks;
    /**
     * SettingsViewModel is built lazily from this activity's ViewModelStore, default factory and
     * default creation extras, each supplied by a provider only when asked. getValue() is what
     * triggers creation.
     */
    @NotNull
    public final ViewModelLazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), (ResultProvider) new ResultProvider() {
        @Override
        @NotNull
        public final Object invoke() {
            ViewModelStore viewModelStore = SettingsActivity.this.getViewModelStore();
            KotlinChecks.checkNotNullValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        }
    }, (ResultProvider) new ResultProvider() {
        @Override
        @NotNull
        public final Object invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = SettingsActivity.this.getDefaultViewModelProviderFactory();
            KotlinChecks.checkNotNullValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }, (ResultProvider) new ResultProvider() {
        @Override
        @NotNull
        public final Object invoke() {
            CreationExtras defaultViewModelCreationExtras = SettingsActivity.this.getDefaultViewModelCreationExtras();
            KotlinChecks.checkNotNullValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }
    });
    /**
     * Given to settings dialogs. A dismissal reporting true makes SharedPrefsHelper.notifyChanged
     * announce "type_settings"; false changes nothing.
     */
    @NotNull
    public final BaseSettingsDialogFragment.DismissListener settingsChangeListener = new BaseSettingsDialogFragment.DismissListener() {
        @Override
        public final void onDismissed(boolean z) {
            if (z) {
                SharedPrefsHelper sharedPrefsHelper = SharedPrefsHelper.instance;
                SettingsActivity settingsActivity = SettingsActivity.this;
                sharedPrefsHelper.getClass();
                SharedPrefsHelper.notifyChanged(settingsActivity, "type_settings");
            }
        }
    };
    /**
     * Built with this activity. It is registered as a preference listener from the end of onCreate
     * until onDestroy.
     */
    @NotNull
    public final PrefChangeListener prefListener = new PrefChangeListener(this, 1);

    /**
     * Deletes the files under the given path and returns the bytes counted just before each
     * delete. A directory contributes the sum for its children, and the directory entry itself is
     * left in place. The result is in bytes; ClearCacheCoroutine converts it to kilobytes.
     */
    public static final long deleteRecursively(File file) {
        try {
            if (file.isFile()) {
                if (!file.exists()) {
                    return 0;
                }
                StringBuilder k = ImageLoader.stringBuilder("deleteFile ");
                k.append(file.getName());
                Logger2.i("SettingsActivity", k.toString());
                long available;
                // try-with-resources closes the stream before delete runs. The size comes from
                // available(), so a 5000-byte file counts as 5000.
                try (FileInputStream inputStream = new FileInputStream(file)) {
                    available = ((long) inputStream.available()) + 0;
                }
                file.delete();
                return available;
            }
            File[] listFiles = file.listFiles();
            // listFiles returns null for a path that is not a directory or cannot be read,
            // including one that does not exist, and such a path adds 0.
            if (listFiles == null) {
                return 0;
            }
            long j2 = 0;
            for (int i = 0; i < listFiles.length; i++) {
                // Each array element is checked before recursing, with "fileList[i]" as the
                // message.
                KotlinChecks.checkNotNullValue(listFiles[i], "fileList[i]");
                j2 += deleteRecursively(listFiles[i]);
            }
            return j2;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Starts ClearCacheCoroutine on MainDispatcher.io in a scope built on a new job, rooted at the
     * StoragePaths data path, and returns without waiting. A new Counter per call means each toast
     * reports only that run's kilobytes.
     */
    public final void clearCache() {
        try {
            Counter counter = new Counter();
            File file = new File(StoragePaths.getDataPath((Context) this));
            CoroutineBuilders.launch(CoroutineScopes.create(CoroutineBuilders.newJob()), MainDispatcher.io, 0, new ClearCacheCoroutine(file, this, counter, null), 2);
        } catch (Exception e) {
            // Kotlin callees may throw IOException without declaring it
            if (!(e instanceof IOException)) {
                // Any other exception propagates unchanged through sneakyThrow.
                throw sneakyThrow(e);
            }
            // An IOException is passed to ErrorReporter, and no clear or toast follows.
            ErrorReporter.report((IOException) e);
        }
    }

    /**
     * Every finish, whichever control triggers it, reports -1 (Activity.RESULT_OK) to the caller.
     */
    @Override
    public void finish() {
        setResult(-1);
        super.finish();
    }

    /**
     * Wires the effect row's click, then plays the on or off Lottie animation chosen by
     * prefAnimEffectThumbnail, with AppConfig.paintAnimEffect passed into the lookup. The asset
     * folder name comes from resources.
     */
    public final void setupEffect() {
        View view = this.effectText;
        if (view != null) {
            view.setOnClickListener(new SettingsActionListener(this, 3));
        }
        String string = getResources().getString(R.string.settings_asset_folder_name);
        KotlinChecks.checkNotNullValue(string, "resources.getString(R.st…ttings_asset_folder_name)");
        String string2;
        boolean z = true;
        Boolean bool = AppConfig.paintAnimEffect;
        KotlinChecks.checkNotNullValue(bool, "paintAnimEffect");
        // A false preference selects settings_effect_off_file; otherwise settings_effect_on_file
        // is used.
        if (!PrefUtils.getBoolean((Context) this, "prefAnimEffectThumbnail", bool.booleanValue())) {
            z = false;
        }
        if (!z) {
            string2 = getResources().getString(R.string.settings_effect_off_file);
        } else {
            if (!z) {
                throw new ExecutorFailureException();
            }
            string2 = getResources().getString(R.string.settings_effect_on_file);
        }
        KotlinChecks.checkNotNullValue(string2, "when (MiscPref.getBoolea…effect_on_file)\n        }");
        LottieAnimationView lottieAnimationView = this.effectThumb;
        if (lottieAnimationView != null) {
            // The animation file is set, then the image folder it draws from, and only then is
            // playback started.
            lottieAnimationView.setAnimation(string2);
            lottieAnimationView.setImageAssetsFolder(string);
            lottieAnimationView.playAnimation();
        }
        if (!this.effectTracked) {
            this.effectTracked = true;
            AnalyticsTracker.AnalyticsEvent.reportEvent(AnalyticsTracker.reporter, "SettingsPaintAnimEffect_onCreate");
        }
    }

    /**
     * The auto-change-colour text and switch are shown and set up only when
     * AppConfig.switchAutoChangeColor is true; otherwise both are hidden.
     */
    public final void setupAutoChangeColor() {
        Boolean bool = AppConfig.switchAutoChangeColor;
        KotlinChecks.checkNotNullValue(bool, "switchAutoChangeColor");
        if (bool.booleanValue()) {
            View view = this.autoChangeColorText;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            View view2 = this.autoChangeColorSwitch;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            }
            SwitchCompat switchCompat = this.autoChangeColorSwitch;
            if (switchCompat != null) {
                Context context = this;
                // The checked state comes from FirebaseRemoteConfigManager when
                // isRemoteAutoChangeColor is on, otherwise from prefAutoChangeColor with true
                // passed in.
                switchCompat.setChecked(FeatureFlags.isRemoteAutoChangeColor() ? FirebaseRemoteConfigManager.Companion.getInstance(context).isAutoChangeColorEnabled(context) : PrefUtils.getBoolean(context, "prefAutoChangeColor", true));
            }
            SwitchCompat switchCompat2 = this.autoChangeColorSwitch;
            if (switchCompat2 != null) {
                // The listener goes on after setChecked, because a CompoundButton fires its
                // OnCheckedChangeListener whenever setChecked changes the state. Attaching it
                // first would run it for the stored value.
                switchCompat2.setOnCheckedChangeListener(new AutoChangeColorListener(this, 0));
                return;
            }
            return;
        }
        View view3 = this.autoChangeColorText;
        if (view3 != null) {
            view3.setVisibility(View.GONE);
        }
        View view4 = this.autoChangeColorSwitch;
        if (view4 != null) {
            view4.setVisibility(View.GONE);
        }
    }

    /**
     * Same show, check, then listen pattern as setupAutoChangeColor, gated by
     * AppConfig.doubleHints and read from prefShowDoubleHints with true passed in.
     */
    public final void setupDoubleHints() {
        Boolean bool = AppConfig.doubleHints;
        KotlinChecks.checkNotNullValue(bool, "doubleHints");
        if (bool.booleanValue()) {
            View view = this.doubleHintsSwitch;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            View view2 = this.doubleHintsText;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            }
            boolean b = PrefUtils.getBoolean((Context) this, "prefShowDoubleHints", true);
            SwitchCompat switchCompat = this.doubleHintsSwitch;
            if (switchCompat != null) {
                switchCompat.setChecked(b);
            }
            SwitchCompat switchCompat2 = this.doubleHintsSwitch;
            if (switchCompat2 != null) {
                switchCompat2.setOnCheckedChangeListener(new SettingsSwitchListener(this, 1));
                return;
            }
            return;
        }
        View view3 = this.doubleHintsSwitch;
        if (view3 != null) {
            view3.setVisibility(View.GONE);
        }
        View view4 = this.doubleHintsText;
        if (view4 != null) {
            view4.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the highlight-area click and picks the thumbnail for the stored
     * prefHighlightAreaPattern: 1 is gray, 3 the blue grid, 4 the pink grid.
     */
    public final void setupHighlightArea() {
        View view = this.highlightAreasText;
        if (view != null) {
            view.setOnClickListener(new SettingsOpenListener(this, 3));
        }
        Context applicationContext = getApplicationContext();
        KotlinChecks.checkNotNullValue(applicationContext, "context");
        int d = PrefUtils.getInt(applicationContext, 3, "prefHighlightAreaPattern");
        if (d != 1) {
            if (d != 3) {
                if (d != 4) {
                    // Any other value, say 2, is overwritten with 3, and the thumbnail stays as
                    // the layout set it. On the next run, 3 selects the blue grid.
                    PrefUtils.putInt(applicationContext, 3, "prefHighlightAreaPattern");
                } else {
                    AppCompatImageView appCompatImageView = this.highlightAreasThumb;
                    if (appCompatImageView != null) {
                        appCompatImageView.setImageResource(R.drawable.icon_settings_highlight_area_grid_pink);
                    }
                }
            } else {
                AppCompatImageView appCompatImageView2 = this.highlightAreasThumb;
                if (appCompatImageView2 != null) {
                    appCompatImageView2.setImageResource(R.drawable.icon_settings_highlight_area_grid_blue);
                }
            }
        } else {
            AppCompatImageView appCompatImageView3 = this.highlightAreasThumb;
            if (appCompatImageView3 != null) {
                appCompatImageView3.setImageResource(R.drawable.icon_settings_highlight_area_gray);
            }
        }
    }

    /**
     * No AppConfig gate here. The show-complete switch is always set from
     * prefShowCompleteInLibrary, with false passed in, before its listener is attached.
     */
    public final void setupShowComplete() {
        SwitchCompat switchCompat = this.showCompleteSwitch;
        if (switchCompat != null) {
            switchCompat.setChecked(PrefUtils.getBoolean((Context) this, "prefShowCompleteInLibrary", false));
        }
        SwitchCompat switchCompat2 = this.showCompleteSwitch;
        if (switchCompat2 != null) {
            switchCompat2.setOnCheckedChangeListener(new SettingsToggleListener(this, 1));
        }
    }

    /**
     * Shown only when AppConfig.enableTreasureChest is true. It is checked from
     * prefShowStarsAnimation, with true passed in, and the listener is attached last.
     */
    public final void setupStars() {
        Boolean bool = AppConfig.enableTreasureChest;
        KotlinChecks.checkNotNullValue(bool, "enableTreasureChest");
        if (bool.booleanValue()) {
            View view = this.starsSwitch;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            View view2 = this.starsText;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            }
            boolean b = PrefUtils.getBoolean((Context) this, "prefShowStarsAnimation", true);
            SwitchCompat switchCompat = this.starsSwitch;
            if (switchCompat != null) {
                switchCompat.setChecked(b);
            }
            SwitchCompat switchCompat2 = this.starsSwitch;
            if (switchCompat2 != null) {
                switchCompat2.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));
                return;
            }
            return;
        }
        View view3 = this.starsSwitch;
        if (view3 != null) {
            view3.setVisibility(View.GONE);
        }
        View view4 = this.starsText;
        if (view4 != null) {
            view4.setVisibility(View.GONE);
        }
    }

    /**
     * No visibility rule. The vibration switch reflects prefFinishedVibration, with false passed
     * in, and only then gets its listener.
     */
    public final void setupVibration() {
        boolean b = PrefUtils.getBoolean((Context) this, "prefFinishedVibration", false);
        SwitchCompat switchCompat = this.vibrationSwitch;
        if (switchCompat != null) {
            switchCompat.setChecked(b);
        }
        SwitchCompat switchCompat2 = this.vibrationSwitch;
        if (switchCompat2 != null) {
            switchCompat2.setOnCheckedChangeListener(new SettingsToggleListener(this, 0));
        }
    }

    /**
     * Order matters here. billingViewModel is fetched first, the layout is chosen, and then views
     * are bound. Next come the row setups, the remove-ads rules (later rules overriding earlier
     * ones), and finally the listener registration.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.billingViewModel = new ViewModelProvider(this).get(RemoveAdsViewModel.class);
        // Colorize is tested before grouped, so with both flags on the colorize layout wins; with
        // neither, plain activity_settings is used.
        setContentView(FeatureFlags.isColorizeLayout() ? R.layout.activity_settings_colorize : FeatureFlags.isGroupedLayout() ? R.layout.activity_settings_grouped : R.layout.activity_settings);
        this.backButton = (AppCompatImageView) findViewById(R.id.iv_back);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.skinText = (AppCompatTextView) findViewById(R.id.tv_skin);
        this.skinThumb = (AppCompatImageView) findViewById(R.id.iv_skin_thumb);
        this.highlightAreasText = (AppCompatTextView) findViewById(R.id.tv_highlight_areas);
        this.highlightAreasThumb = (AppCompatImageView) findViewById(R.id.iv_highlight_areas_thumb);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) findViewById(R.id.tv_vibration);
        this.vibrationSwitch = (SwitchCompat) findViewById(R.id.vibration_switch);
        this.autoChangeColorText = (AppCompatTextView) findViewById(R.id.tv_auto_change_color);
        this.autoChangeColorSwitch = (SwitchCompat) findViewById(R.id.auto_change_color_switch);
        this.doubleHintsText = (AppCompatTextView) findViewById(R.id.tv_double_hints);
        this.doubleHintsSwitch = (SwitchCompat) findViewById(R.id.switch_double_hints);
        this.starsText = (AppCompatTextView) findViewById(R.id.tv_stars);
        this.starsSwitch = (SwitchCompat) findViewById(R.id.switch_stars);
        this.orientationText = (AppCompatTextView) findViewById(R.id.tv_orientation);
        this.widgetText = (AppCompatTextView) findViewById(R.id.tv_widget);
        this.widgetTips = findViewById(R.id.widget_tips);
        this.orientationSwitch = (SwitchCompat) findViewById(R.id.switch_orientation);
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) findViewById(R.id.tv_show_complete);
        this.showCompleteSwitch = (SwitchCompat) findViewById(R.id.switch_show_complete);
        this.effectText = (AppCompatTextView) findViewById(R.id.tv_effect);
        this.effectThumb = (LottieAnimationView) findViewById(R.id.tv_effect_thumb);
        this.removeAdsText = (AppCompatTextView) findViewById(R.id.tv_remove_ads);
        this.vipThumb = (AppCompatImageView) findViewById(R.id.iv_vip_thumb);
        this.removeAdsGo = (AppCompatImageView) findViewById(R.id.iv_remove_ads_go);
        this.remainCouponsText = (AppCompatTextView) findViewById(R.id.tv_remain_coupons);
        this.remainCouponsGo = (AppCompatImageView) findViewById(R.id.iv_remain_coupons_go);
        this.sectionDivider = findViewById(R.id.section_divider);
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) findViewById(R.id.tv_music);
        this.musicSwitch = (SwitchCompat) findViewById(R.id.music_switch);
        // From here on, views are required: checkNotNullValue fails at once, naming the lookup, if
        // the chosen layout lacks the id.
        View findViewById = findViewById(R.id.tv_clear_cache);
        KotlinChecks.checkNotNullValue(findViewById, "findViewById(R.id.tv_clear_cache)");
        this.clearCacheText = (AppCompatTextView) findViewById;
        View findViewById2 = findViewById(R.id.tv_rate_us);
        KotlinChecks.checkNotNullValue(findViewById2, "findViewById(R.id.tv_rate_us)");
        this.rateUsText = (AppCompatTextView) findViewById2;
        View findViewById3 = findViewById(R.id.tv_contact_us);
        KotlinChecks.checkNotNullValue(findViewById3, "findViewById(R.id.tv_contact_us)");
        this.contactUsText = (AppCompatTextView) findViewById3;
        View findViewById4 = findViewById(R.id.tv_private_policy);
        KotlinChecks.checkNotNullValue(findViewById4, "findViewById(R.id.tv_private_policy)");
        this.privacyPolicyText = (AppCompatTextView) findViewById4;
        View findViewById5 = findViewById(R.id.tv_terms_of_service);
        KotlinChecks.checkNotNullValue(findViewById5, "findViewById(R.id.tv_terms_of_service)");
        this.termsOfServiceText = (AppCompatTextView) findViewById5;
        View findViewById6 = findViewById(R.id.tv_log_out);
        KotlinChecks.checkNotNullValue(findViewById6, "findViewById(R.id.tv_log_out)");
        this.logOutText = (AppCompatTextView) findViewById6;
        View findViewById7 = findViewById(R.id.tv_version);
        KotlinChecks.checkNotNullValue(findViewById7, "findViewById(R.id.tv_version)");
        this.versionText = (AppCompatTextView) findViewById7;
        View view = this.backButton;
        if (view != null) {
            view.setOnClickListener(new SettingsOpenListener(this, 0));
        }
        Toolbar toolbar2 = this.toolbar;
        if (toolbar2 != null) {
            // The navigation listener is attached after setSupportActionBar, so the action bar's
            // own navigation handling does not replace it.
            setSupportActionBar(toolbar2);
            toolbar2.setNavigationOnClickListener(new SettingsNavigationListener(this, 0));
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setHomeButtonEnabled(true);
            // Elevation is flattened only for the grouped and colorize layouts.
            if (FeatureFlags.isGroupedLayout() || FeatureFlags.isColorizeLayout()) {
                supportActionBar.setElevation(0f);
            }
        }
        // With enableSkin off, the skin row stays as the layout defines it; only this branch shows
        // it and wires its click.
        if (AppConfig.enableSkin) {
            View view2 = this.skinText;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            }
            View view3 = this.skinText;
            if (view3 != null) {
                view3.setOnClickListener(new SettingsPageListener(this, 2));
            }
            View view4 = this.skinThumb;
            if (view4 != null) {
                view4.setVisibility(View.VISIBLE);
            }
            Context applicationContext = getApplicationContext();
            KotlinChecks.checkNotNullValue(applicationContext, "context");
            // Skin 0 and 1 each pick a thumbnail. Any other stored value, for example 5, is
            // written back as 0, and the thumbnail is left as the layout set it.
            int d = PrefUtils.getInt(applicationContext, 0, "prefSkin");
            if (d != 0) {
                if (d != 1) {
                    PrefUtils.putInt(applicationContext, 0, "prefSkin");
                } else {
                    AppCompatImageView appCompatImageView2 = this.skinThumb;
                    if (appCompatImageView2 != null) {
                        appCompatImageView2.setImageResource(R.drawable.img_settings_skin_halloween);
                    }
                }
            } else {
                AppCompatImageView appCompatImageView3 = this.skinThumb;
                if (appCompatImageView3 != null) {
                    appCompatImageView3.setImageResource(R.drawable.img_settings_skin_default);
                }
            }
        }
        // Each of these setups touches only its own row's views, so their order does not affect
        // one another.
        setupHighlightArea();
        setupVibration();
        setupAutoChangeColor();
        setupDoubleHints();
        setupStars();
        // The orientation row is always hidden, and its switch gets no state or listener.
        View view5 = this.orientationSwitch;
        if (view5 != null) {
            view5.setVisibility(View.GONE);
        }
        View view6 = this.orientationText;
        if (view6 != null) {
            view6.setVisibility(View.GONE);
        }
        setupShowComplete();
        SwitchCompat switchCompat = this.musicSwitch;
        if (switchCompat != null) {
            switchCompat.setChecked(PrefUtils.getBoolean((Context) this, "prefPlayMusic", false));
        }
        SwitchCompat switchCompat2 = this.musicSwitch;
        if (switchCompat2 != null) {
            switchCompat2.setOnCheckedChangeListener(new SettingsSwitchListener(this, 0));
        }
        // On a low-memory device the Lottie animation is never loaded; both effect views are
        // hidden instead.
        if (!PaintingApplication.isLowMemoryDevice) {
            setupEffect();
        } else {
            View view7 = this.effectText;
            if (view7 != null) {
                view7.setVisibility(View.GONE);
            }
            View view8 = this.effectThumb;
            if (view8 != null) {
                view8.setVisibility(View.GONE);
            }
        }
        // A VIP user sees the badge and no arrow, and the remove-ads text gets no click listener.
        // Everyone else gets the arrow and a listener.
        RemoveAdsViewModel removeAdsViewModel = this.billingViewModel;
        if (removeAdsViewModel != null) {
            if (!removeAdsViewModel.isVip()) {
                View view9 = this.removeAdsText;
                if (view9 != null) {
                    view9.setOnClickListener(new SettingsPageListener(this, 0));
                }
                View view10 = this.vipThumb;
                if (view10 != null) {
                    view10.setVisibility(View.GONE);
                }
                View view11 = this.removeAdsGo;
                if (view11 != null) {
                    view11.setVisibility(View.VISIBLE);
                }
            } else {
                View view12 = this.vipThumb;
                if (view12 != null) {
                    view12.setVisibility(View.VISIBLE);
                }
                View view13 = this.removeAdsGo;
                if (view13 != null) {
                    view13.setVisibility(View.GONE);
                }
            }
            // The next two rules only hide views, so they override the VIP branch; disableIAB
            // removes all three remove-ads views.
            Boolean bool = AppConfig.disableIAB;
            KotlinChecks.checkNotNullValue(bool, "disableIAB");
            if (bool.booleanValue()) {
                View view14 = this.removeAdsText;
                if (view14 != null) {
                    view14.setVisibility(View.GONE);
                }
                View view15 = this.vipThumb;
                if (view15 != null) {
                    view15.setVisibility(View.GONE);
                }
                View view16 = this.removeAdsGo;
                if (view16 != null) {
                    view16.setVisibility(View.GONE);
                }
            }
            // On first launch, or when remote config turns remove-ads off, the same three views
            // are hidden.
            if (PaintingApplication.isFirstLaunch || !FirebaseRemoteConfigManager.Companion.getInstance().isRemoveAdsEnabled()) {
                View view17 = this.removeAdsText;
                if (view17 != null) {
                    view17.setVisibility(View.GONE);
                }
                View view18 = this.vipThumb;
                if (view18 != null) {
                    view18.setVisibility(View.GONE);
                }
                View view19 = this.removeAdsGo;
                if (view19 != null) {
                    view19.setVisibility(View.GONE);
                }
            }
            // The coupon text and arrow are shown only while getCouponList() is non-empty; each
            // test fetches the list separately.
            View view20 = this.remainCouponsText;
            if (view20 != null) {
                if (!VipCouponList.Companion.getVipCouponList().getCouponList().isEmpty()) {
                    view20.setVisibility(View.VISIBLE);
                } else {
                    view20.setVisibility(View.GONE);
                }
            }
            View view21 = this.remainCouponsGo;
            if (view21 != null) {
                if (!VipCouponList.Companion.getVipCouponList().getCouponList().isEmpty()) {
                    view21.setVisibility(View.VISIBLE);
                } else {
                    view21.setVisibility(View.GONE);
                }
            }
            View view22 = this.remainCouponsText;
            if (view22 != null) {
                view22.setOnClickListener(new SettingsOpenListener(this, 1));
            }
            // These fields were assigned from checked lookups above, so each test passes and the
            // nested chain reaches the rest of onCreate. A null field instead ends in
            // throwUninitialized naming it, in the matching branch at the bottom.
            AppCompatTextView appCompatTextView5 = this.clearCacheText;
            if (appCompatTextView5 != null) {
                appCompatTextView5.setOnClickListener(new SettingsActionListener(this, 1));
                AppCompatTextView appCompatTextView6 = this.rateUsText;
                if (appCompatTextView6 != null) {
                    appCompatTextView6.setOnClickListener(new SettingsLinkListener(this, 1));
                    AppCompatTextView appCompatTextView7 = this.contactUsText;
                    if (appCompatTextView7 != null) {
                        appCompatTextView7.setOnClickListener(new SettingsNavigationListener(this, 1));
                        AppCompatTextView appCompatTextView8 = this.privacyPolicyText;
                        if (appCompatTextView8 != null) {
                            appCompatTextView8.setOnClickListener(new SettingsPageListener(this, 1));
                            AppCompatTextView appCompatTextView9 = this.termsOfServiceText;
                            if (appCompatTextView9 != null) {
                                appCompatTextView9.setOnClickListener(new SettingsOpenListener(this, 2));
                                AppCompatTextView appCompatTextView10 = this.versionText;
                                if (appCompatTextView10 != null) {
                                    appCompatTextView10.setOnClickListener(new SettingsActionListener(this, 2));
                                    AppCompatTextView appCompatTextView11 = this.logOutText;
                                    if (appCompatTextView11 != null) {
                                        appCompatTextView11.setOnClickListener(new SettingsActionListener(this, 0));
                                        // getPackageInfo can throw for an unknown package name.
                                        // Any exception here hides the version row instead of
                                        // failing onCreate.
                                        try {
                                            AppCompatTextView appCompatTextView12 = this.versionText;
                                            if (appCompatTextView12 != null) {
                                                // version_n is formatted with the package
                                                // versionName as its only argument.
                                                appCompatTextView12.setText(getString(R.string.version_n, new Object[]{getPackageManager().getPackageInfo(getPackageName(), 0).versionName}));
                                            } else {
                                                KotlinChecks.throwUninitialized("tvVersion");
                                                throw null;
                                            }
                                        } catch (Exception e) {
                                            AppCompatTextView appCompatTextView13 = this.versionText;
                                            if (appCompatTextView13 != null) {
                                                appCompatTextView13.setVisibility(View.GONE);
                                            } else {
                                                KotlinChecks.throwUninitialized("tvVersion");
                                                throw null;
                                            }
                                        }
                                        // Registering the banner as a lifecycle observer gives it
                                        // this activity's lifecycle callbacks; a layout without
                                        // ad_view skips this.
                                        BannerAdView bannerAdView = (BannerAdView) findViewById(R.id.ad_view);
                                        if (bannerAdView != null) {
                                            getLifecycle().addObserver(bannerAdView);
                                        }
                                        View view23 = this.widgetText;
                                        if (view23 != null) {
                                            // 0 and 8 are View.VISIBLE and View.GONE.
                                            view23.setVisibility(FeatureFlags.isWidgetEnabled() ? 0 : 8);
                                        }
                                        View view24 = this.widgetTips;
                                        if (view24 != null) {
                                            // Makes sure the view model is created
                                            this.viewModel.getValue();
                                            // The tip shows only when widgets are enabled and
                                            // prefIsOpenWidgetPage is still false; onResume
                                            // repeats this test.
                                            view24.setVisibility(FeatureFlags.isWidgetEnabled() && !PrefUtils.getBoolean((Context) this, "prefIsOpenWidgetPage", false) ? 0 : 8);
                                        }
                                        View view25 = this.widgetText;
                                        if (view25 != null) {
                                            view25.setOnClickListener(new SettingsLinkListener(this, 0));
                                        }
                                        // With enableNewEventTab off, this block is skipped and
                                        // the visibility decided above stands.
                                        Boolean bool2 = AppConfig.enableNewEventTab;
                                        KotlinChecks.checkNotNullValue(bool2, "enableNewEventTab");
                                        boolean booleanValue = bool2.booleanValue();
                                        if (booleanValue) {
                                            // i acts as a flag: it is 1 only when the new event
                                            // store is enabled and the user is either on first
                                            // launch or covered by the all-users switch. For
                                            // example, store enabled, not first launch and not for
                                            // all users gives 0, which hides the text and arrow.
                                            // Because this block runs after the earlier hide
                                            // rules, its result decides both views whatever those
                                            // rules did; vipThumb is left alone.
                                            int i = 0;
                                            if (FirebaseRemoteConfigManager.Companion.getInstance((Context) this).isNewEventStoreEnabled()) {
                                                if (PaintingApplication.isFirstLaunch || FirebaseRemoteConfigManager.Companion.getInstance((Context) this).isNewEventStoreForAllUsers()) {
                                                    i = 1;
                                                } else {
                                                    i = 0;
                                                }
                                            }
                                            View view26 = this.removeAdsText;
                                            if (view26 != null) {
                                                view26.setVisibility(i != 0 ? 0 : 8);
                                            }
                                            View view27 = this.removeAdsGo;
                                            if (view27 != null) {
                                                view27.setVisibility(i != 0 ? 0 : 8);
                                            }
                                        }
                                        // The store event is reported only if the remove-ads text
                                        // is still visible after every rule above.
                                        View view28 = this.removeAdsText;
                                        if (view28 != null && view28.getVisibility() == View.VISIBLE) {
                                            AnalyticsTracker.AnalyticsEvent.reportEvent(AnalyticsTracker.reporter, "setting_store_onCreate");
                                        }
                                        // Checked last, so the arrow stays hidden whatever the
                                        // earlier rules set.
                                        if (((Boolean) FeatureFlags.hideRemoveAdsArrow.getValue()).booleanValue()) {
                                            View view29 = this.removeAdsGo;
                                            if (view29 != null) {
                                                view29.setVisibility(View.GONE);
                                            }
                                        }
                                        // Registered only after every row is set up, including the
                                        // preference resets done by the skin and highlight-area
                                        // code. onDestroy unregisters this same instance.
                                        PrefUtils.registerListener(this, this.prefListener);
                                        AnalyticsTracker.AnalyticsEvent.reportEvent(AnalyticsTracker.reporter, "Settings_onCreate");
                                        return;
                                    }
                                    // Reached only if logOutText was null.
                                    KotlinChecks.throwUninitialized("tvLogOut");
                                    throw null;
                                }
                                KotlinChecks.throwUninitialized("tvVersion");
                                throw null;
                            }
                            KotlinChecks.throwUninitialized("tvTermsOfService");
                            throw null;
                        }
                        KotlinChecks.throwUninitialized("tvPrivatePolicy");
                        throw null;
                    }
                    KotlinChecks.throwUninitialized("tvContactUs");
                    throw null;
                }
                KotlinChecks.throwUninitialized("tvRateUs");
                throw null;
            }
            KotlinChecks.throwUninitialized("tvClearCache");
            throw null;
        }
        KotlinChecks.throwUninitialized("billingViewModel");
        throw null;
    }

    /**
     * Pairs with the registration at the end of onCreate, using the same listener instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PrefUtils.unregisterListener(this, this.prefListener);
    }

    /**
     * Only request code 1001 with a non-empty result whose first entry is 0
     * (PackageManager.PERMISSION_GRANTED) starts a cache clear. The length test keeps iArr[0] from
     * being read on an empty array.
     */
    @Override
    public void onRequestPermissionsResult(int i, @NotNull String[] strArr, @NotNull int[] iArr) {
        KotlinChecks.checkNotNullParameter(strArr, "permissions");
        KotlinChecks.checkNotNullParameter(iArr, "grantResults");
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == 1001 && (true ^ (iArr.length == 0)) && iArr[0] == 0) {
            clearCache();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = this.widgetTips;
        if (view != null) {
            // Makes sure the view model is created
            this.viewModel.getValue();
            view.setVisibility(FeatureFlags.isWidgetEnabled() && !PrefUtils.getBoolean((Context) this, "prefIsOpenWidgetPage", false) ? 0 : 8);
        }
        AppCompatTextView appCompatTextView = this.logOutText;
        // num serves only as a marker. It becomes non-null when log-out is not hidden by its flag,
        // login is enabled and the user is logged in; every other case hides the row.
        Integer num = null;
        if (appCompatTextView != null) {
            if (!FeatureFlags.isLogOutHidden()) {
                SharedPrefsHelper sharedPrefsHelper = SharedPrefsHelper.instance;
                sharedPrefsHelper.getClass();
                if (SharedPrefsHelper.isLoginEnabled()) {
                    SharedPrefsHelper accountManager = SharedPrefsHelper.instance;
                    accountManager.getClass();
                    if (SharedPrefsHelper.isLoggedIn()) {
                        num = 0;
                    }
                }
            }
            if (num != null) {
                appCompatTextView.setVisibility(View.VISIBLE);
            }
            else {
                appCompatTextView.setVisibility(View.GONE);
            }
        } else {
            KotlinChecks.throwUninitialized("tvLogOut");
            throw null;
        }
    }

    /**
     * Every touch is first passed to DetectTouchUtils.activityOnTouch with the tag shown and then
     * dispatched normally; the normal result is returned.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        DetectTouchUtils.activityOnTouch("bolts", motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the unchecked cast does nothing at runtime and the original exception is
        // thrown as is. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e); the method never returns normally.
        throw (T) thrown;
    }
}
