/*
 * Shows an unlock dialog for one card event task, with a locked panel and an unlocked panel.
 * onCreate looks up the event from the "id" argument and dismisses when none is found.
 * onCreateView picks one of two layouts from the "task_type" argument. onViewCreated binds the
 * views, loads event artwork and the task preview into both panels, wires the unlock button,
 * scales the locked panel in and logs a show event. An ad slot follows the dialog's lifecycle:
 * active while resumed, inactive when paused, destroyed with the view. Task type 1 selects the
 * wallpaper layout and artwork, and any other value selects the hidden layout with lottery
 * artwork.
 */
package com.norsalix.art.activity.fragment;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.color.by.numbers.coloring.events.R;
import kotlin.Unit;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.AnimationEndListener;
import com.ixvonix.lib.ActivityChecks;
import com.ixvonix.lib.ImageLoader;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.AdSlot;
import com.ixvonix.lib.AdSlots;
import com.ixvonix.lib.UnlockClickListener;
import com.norsalix.art.model.CardEventInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// 卡片活动解锁弹窗
public final class CardEventUnlockDialog extends BaseDialogFragment {

    public static final int DEFAULT_TYPE = 0;

    public View lockedContainer;

    public View unlockedContainer;

    public AppCompatImageView unlockedBackground;

    @Nullable
    public View titleContainer;

    public AppCompatImageView buttonView;

    public ProgressBar loadingBar;

    @Nullable
    public CardEventInfo eventInfo;

    public boolean isShown;

    public AppCompatImageView lockedMask;

    public AppCompatImageView lockedPreview;

    public AppCompatImageView unlockedPreview;

    @Nullable
    public CardEventListener listener;

    @NotNull
    public final AdSlot tracker = AdSlots.get("interstitial_card_event");

    /**
     * Fades the given view from fully transparent to opaque over 666 ms.
     */
    public static final void animateIn(CardEventUnlockDialog dialog, View view) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0.0F, 1.0F);
        alpha.setDuration(666L);
        alpha.start();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set before the dialog is built, so the no-title transparent theme applies
        // to its window.
        setStyle(STYLE_NO_TITLE, R.style.TransparentTheme);
        initDialog();
        Bundle bundle = getArguments();
        // A missing bundle or a missing "id" passes null to getEvent. A null result dismisses at
        // once, and onViewCreated later returns early for the same reason.
        eventInfo = CardEventInfo.Companion.getEvent(bundle != null ? bundle.getString("id") : null);
        if (eventInfo == null) {
            this.dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter(inflater, "inflater");
        Bundle bundle = getArguments();
        // The default of 1 (wallpaper layout) applies only when there are no arguments. A bundle
        // without "task_type" gives getInt's default 0, which selects the hidden layout.
        int taskType = 1;
        if (bundle != null) {
            taskType = bundle.getInt("task_type");
        }
        View view = inflater.inflate(
                taskType == 1 ? R.layout.dialog_card_event_unlock_wallpaper
                        : R.layout.dialog_card_event_unlock_hidden, container);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                CommonUtils.setupWindow(0x0, window, 1);
            }
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        tracker.destroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        tracker.setActive(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        tracker.setActive(true);
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Both early returns leave every view field unset, so nothing below runs without an
        // activity or an event.
        CardEventInfo event = eventInfo;
        if (event == null) {
            return;
        }
        View view2 = view;
        View findViewById = view2.findViewById(R.id.cl_locked_container);
        KotlinChecks.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.cl_locked_container)");
        lockedContainer = findViewById;
        View findViewById2 = view2.findViewById(R.id.cl_unlocked_container);
        KotlinChecks.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.cl_unlocked_container)");
        unlockedContainer = findViewById2;
        View findViewById3 = view2.findViewById(R.id.iv_preview_locked);
        KotlinChecks.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.iv_preview_locked)");
        lockedPreview = (AppCompatImageView) findViewById3;
        View findViewById4 = view2.findViewById(R.id.iv_mask_locked);
        KotlinChecks.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.iv_mask_locked)");
        lockedMask = (AppCompatImageView) findViewById4;
        View findViewById5 = view2.findViewById(R.id.iv_preview_unlocked);
        KotlinChecks.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.iv_preview_unlocked)");
        unlockedPreview = (AppCompatImageView) findViewById5;
        View findViewById6 = view2.findViewById(R.id.iv_unlocked_background);
        KotlinChecks.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.iv_unlocked_background)");
        unlockedBackground = (AppCompatImageView) findViewById6;
        // The title container is nullable and is not checked, because only the hidden-layout
        // branch reads it, and only when it is present.
        titleContainer = view2.findViewById(R.id.cl_title);
        View findViewById7 = view2.findViewById(R.id.iv_button);
        KotlinChecks.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.iv_button)");
        buttonView = (AppCompatImageView) findViewById7;
        View findViewById8 = view2.findViewById(R.id.loading);
        KotlinChecks.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.loading)");
        loadingBar = (ProgressBar) findViewById8;
        Bundle arguments = getArguments();
        String previewUrl = null;
        if (arguments != null) {
            previewUrl = arguments.getString("preview_url");
        }
        if (previewUrl == null) {
            previewUrl = "";
        }
        Bundle arguments2 = getArguments();
        String id = null;
        if (arguments2 != null) {
            id = arguments2.getString("task_id");
        }
        // Without a "task_id" the method stops here: the views are bound, but no artwork, button
        // handler, animation or analytics is set up.
        if (id == null) {
            return;
        }
        AppCompatImageView appCompatImageView = buttonView;
        if (appCompatImageView != null) {
            String str = id;
            // The unlock handler receives this dialog, the task id, the activity and the event.
            appCompatImageView.setOnClickListener(new UnlockClickListener(this, str, activity, event));
            Bundle bundle = getArguments();
            // Read with the same defaults as in onCreateView, so the artwork chosen below matches
            // the layout that was inflated.
            int taskType = 1;
            if (bundle != null) {
                taskType = bundle.getInt("task_type");
            }
            // Wallpaper tasks load the wallpaper mask and background. Each image is skipped when
            // the event has no URL for it.
            if (taskType == 1) {
                String layerWallpaperPopups = event.getLayerWallpaperPopups();
                if (layerWallpaperPopups != null) {
                    AppCompatImageView appCompatImageView2 = lockedMask;
                    if (appCompatImageView2 != null) {
                        ImageLoader.loadInto(appCompatImageView2, layerWallpaperPopups, null);
                    } else {
                        KotlinChecks.throwUninitializedProperty("ivLockedMask");
                        throw null;
                    }
                }

                String bgWallpaperPopups = event.getBgWallpaperPopups();
                if (bgWallpaperPopups != null) {
                    AppCompatImageView appCompatImageView3 = unlockedBackground;
                    if (appCompatImageView3 != null) {
                        ImageLoader.loadInto(appCompatImageView3, bgWallpaperPopups, null);
                    } else {
                        KotlinChecks.throwUninitializedProperty("ivUnlockedBg");
                        throw null;
                    }
                }

            } else {
                // Other task types load the lottery mask and background, plus a title image set as
                // the title container's background when the layout has one.
                String imgLotteryMask = event.getImgLotteryMask();
                if (imgLotteryMask != null) {
                    AppCompatImageView appCompatImageView4 = lockedMask;
                    if (appCompatImageView4 != null) {
                        ImageLoader.loadInto(appCompatImageView4, imgLotteryMask, null);
                    } else {
                        KotlinChecks.throwUninitializedProperty("ivLockedMask");
                        throw null;
                    }
                }

                String bgLottery = event.getBgLottery();
                if (bgLottery != null) {
                    AppCompatImageView appCompatImageView5 = unlockedBackground;
                    if (appCompatImageView5 != null) {
                        ImageLoader.loadInto(appCompatImageView5, bgLottery, null);
                    } else {
                        KotlinChecks.throwUninitializedProperty("ivUnlockedBg");
                        throw null;
                    }
                }

                View view3 = titleContainer;
                if (view3 != null) {

                    String imgLotteryTitle = event.getImgLotteryTitle();
                    if (imgLotteryTitle != null) {
                        ImageLoader.loadBackground(view3, imgLotteryTitle);
                    }
                }
            }

            // The button icon is used by both task types and is likewise skipped when the event
            // has no URL.
            String iconGuidePopupsButton = event.getIconGuidePopupsButton();
            if (iconGuidePopupsButton != null) {
                AppCompatImageView appCompatImageView6 = buttonView;
                if (appCompatImageView6 == null) {
                    KotlinChecks.throwUninitializedProperty("ivButton");
                    throw null;
                }

                ImageLoader.loadInto(appCompatImageView6, iconGuidePopupsButton, null);
            }

            // Decode size for both previews. Width is 512. Height is (int)(512 × 1.7777778) = 910
            // for task type 1, and 512 × 1.0 = 512 for any other type.
            int height = (int) (512 * (taskType == 1 ? 1.7777778F : 1.0F));
            // Both preview loads depend on this check. When it fails, neither panel gets the
            // preview, but the animation and analytics below still run.
            if (ActivityChecks.isFragmentAlive(this)) {

                RequestBuilder<Drawable> obtainAndApply = Glide.with(this).load(previewUrl).override(512, height);
                AppCompatImageView appCompatImageView8 = unlockedPreview;
                if (appCompatImageView8 != null) {
                    obtainAndApply.into(appCompatImageView8);
                } else {
                    KotlinChecks.throwUninitializedProperty("ivPreviewUnlocked");
                    throw null;
                }

                // A separate request with the same URL and size fills the locked panel's preview.
                obtainAndApply = Glide.with(this).load(previewUrl).override(512, height);
                RequestBuilder<Drawable> requestBuilder = obtainAndApply;
                AppCompatImageView appCompatImageView9 = lockedPreview;
                if (appCompatImageView9 != null) {
                    requestBuilder.into(appCompatImageView9);
                } else {
                    KotlinChecks.throwUninitializedProperty("ivPreviewLocked");
                    throw null;
                }
            }

            View lockedContainerView = lockedContainer;
            if (lockedContainerView != null) {
                FragmentActivity parentActivity = getActivity();
                if (parentActivity != null) {
                    // Scales the locked panel from zero to full size on both axes around its own
                    // centre (pivot type 1 is relative to self, at 0.5 and 0.5) over 666 ms. The
                    // end listener gets this dialog and the activity.
                    Animation animation = (Animation) (new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, 1, 0.5F, 1, 0.5F));
                    animation.setDuration(666L);
                    animation.setAnimationListener(new AnimationEndListener(this, parentActivity));
                    lockedContainerView.startAnimation(animation);
                }
            } else {
                KotlinChecks.throwUninitializedProperty("clLockedContainer");
                throw null;
            }

            AnalyticsTracker.AnalyticsEvent logger = AnalyticsTracker.instance;
            // The show event records the card's task id under "cardName" and the event's own id
            // under "eventKey".
            Bundle params = CommonUtils.bundleOf("cardName", id);
            params.putString("eventKey", event.getId());
            logger.logEvent(params, "CardEvent_GetImageDialog_show");

        } else {
            KotlinChecks.throwUninitializedProperty("ivButton");
            throw null;
        }
    }

    public interface CardEventListener {

        void onUnlockClick();

        void onPreviewReady(@NotNull String id);
    }
}
