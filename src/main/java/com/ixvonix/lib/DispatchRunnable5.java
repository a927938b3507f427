/*
 * Runs one of thirty actions on a single stored target, chosen by an integer kind that is fixed at
 * construction. Kinds 0 to 28 each have their own case, and every other value falls to the
 * default. Each case casts the target to the type it needs, so a target of the wrong type throws
 * ClassCastException. Kinds 0 to 15, 28 and the default pass the target to a static method of a
 * third-party SDK class. Kinds 16 to 25 update app screens, 26 starts an animator and 27 calls the
 * advertising client info object directly. Each case returns after its work, so one call runs
 * exactly one action.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.BaseBundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.color.by.numbers.coloring.events.R;
import com.inmobi.media.R7;
import com.inmobi.media.Xb;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.maticoo.sdk.core.AbstractAdsManager;
import com.maticoo.sdk.core.imp.banner.BannerImp;
import com.mobilefuse.sdk.AdRendererContainer;
import com.mobilefuse.sdk.MobileFuse;
import com.mobilefuse.sdk.MobileFuseOmniAd;
import com.mobilefuse.sdk.MobileFuseRewardedAd;
import com.mobilefuse.sdk.SdkInitListener;
import com.mobilefuse.sdk.mraid.MraidAdRenderer;
import com.mobilefuse.sdk.vast.VastAdRenderer;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.CoinBonusActivity;
import com.norsalix.art.activity.DailyDetailActivity;
import com.norsalix.art.activity.FeedbackActivity;
import com.norsalix.art.activity.HalloweenPromotionActivity;
import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.activity.fragment.LibraryFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.RewardUnlockDialog;
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.view.ItemClickCollectView;
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo;
import com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;

import java.lang.ref.WeakReference;

public final class DispatchRunnable5 implements Runnable {
    /**
     * Selects the case in run; it never changes after construction, so one instance always
     * performs the same action.
     */
    public final int kind;
    /**
     * Receiver of the action; its runtime type must match the cast in the case for kind, for
     * example a WeakReference for kind 5.
     */
    public final Object target;

    public DispatchRunnable5(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public final void run() {
        int currentKind = this.kind;
        // Scratch values used only by kind 24 (layout params) and kind 22 (widget id); widgetId
        // starts at 0 so a fragment without arguments counts as having no widget.
        ViewGroup.LayoutParams layoutParams = null;
        Object obj = null;
        int widgetId = 0;
        switch (currentKind) {
            // Kinds 0 to 15 only cast the target and hand it to a static method of the named
            // class; the work itself happens there.
            case 0:
                R7.x((R7) this.target);
                return;
            case 1:
                Xb.a((Xb) this.target);
                return;
            case 2:
                com.inmobi.media.b1.a((com.inmobi.media.b1) this.target);
                return;
            case 3:
                com.inmobi.media.p0.b((com.inmobi.media.w0) this.target);
                return;
            case 4:
                com.inmobi.media.q1.c((com.inmobi.media.q1) this.target);
                return;
            case 5:
                com.inmobi.media.y7.a((WeakReference) this.target);
                return;
            case 6:
                com.inmobi.media.z5.a((com.inmobi.media.z5) this.target);
                return;
            case 7:
                InMobiUnifiedIdService.b((InMobiUnifiedIdInterface) this.target);
                return;
            case 8:
                AbstractAdsManager.b((AbstractAdsManager) this.target);
                return;
            case 9:
                BannerImp.d((BannerImp) this.target);
                return;
            case 10:
                AdRendererContainer.a((AdRendererContainer) this.target);
                return;
            case 11:
                MobileFuse.a((SdkInitListener) this.target);
                return;
            case 12:
                MobileFuseOmniAd.c((MobileFuseOmniAd) this.target);
                return;
            case 13:
                MobileFuseRewardedAd.b((MobileFuseRewardedAd) this.target);
                return;
            case 14:
                MraidAdRenderer.h((MraidAdRenderer) this.target);
                return;
            case 15:
                VastAdRenderer.e((VastAdRenderer) this.target);
                return;
            case 16:
                // Paints the promotion title with a vertical two-color gradient; each read of
                // tvTopTitle throws if the field is still unset, so the null assignments after
                // those throws never run.
                ChristmasPromotionActivity christmasPromotionActivity = (ChristmasPromotionActivity) this.target;
                ChristmasPromotionActivity.PromotionIntentFactory christmasCompanion = ChristmasPromotionActivity.Companion;
                Intrinsics.checkNotNullParameter(christmasPromotionActivity, "this$0");
                TextView textView = christmasPromotionActivity.tvTopTitle;
                TextView christmasInvalidateTitle = null;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvTopTitle");
                    textView = null;
                }
                // The gradient runs from y = 0 to the title's current height; for a 120 px tall
                // title the start color sits at the top and the end color at y = 120, and CLAMP
                // keeps the end color past that. A height read before layout is 0.
                float height = (float) textView.getHeight();
                LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, height, new int[]{ContextCompat.getColor(christmasPromotionActivity, R.color.promotion_title_text_color_start), ContextCompat.getColor(christmasPromotionActivity, R.color.promotion_title_text_color_end)}, (float[]) null, Shader.TileMode.CLAMP);
                TextView christmasShaderTitle = christmasPromotionActivity.tvTopTitle;
                if (christmasShaderTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvTopTitle");
                    christmasShaderTitle = null;
                }
                christmasShaderTitle.getPaint().setShader(linearGradient);
                TextView christmasCurrentTitle = christmasPromotionActivity.tvTopTitle;
                if (christmasCurrentTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvTopTitle");
                } else {
                    christmasInvalidateTitle = christmasCurrentTitle;
                }
                // Setting a shader on the paint does not repaint the view by itself, so invalidate
                // is needed for the gradient to appear.
                christmasInvalidateTitle.invalidate();
                return;
            case 17:
                // Resets the reward notice to visible, unscaled and untranslated before animating,
                // so a repeat run starts from the same values rather than those left by an earlier
                // animation.
                CoinBonusActivity coinBonusActivity = (CoinBonusActivity) this.target;
                Intrinsics.checkNotNullParameter(coinBonusActivity, "this$0");
                int coinCount = CoinBonusActivity.coinCount;
                TextView notifyView = coinBonusActivity.tvTotalCoinRewardNotifyView;
                if (notifyView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvTotalCoinRewardNotifyView");
                    notifyView = null;
                }
                notifyView.setVisibility(View.VISIBLE);
                TextView scaleXView = coinBonusActivity.tvTotalCoinRewardNotifyView;
                if (scaleXView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvTotalCoinRewardNotifyView");
                    scaleXView = null;
                }
                scaleXView.setScaleX(1.0f);
                TextView scaleYView = coinBonusActivity.tvTotalCoinRewardNotifyView;
                if (scaleYView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvTotalCoinRewardNotifyView");
                    scaleYView = null;
                }
                scaleYView.setScaleY(1.0f);
                TextView translationXView = coinBonusActivity.tvTotalCoinRewardNotifyView;
                if (translationXView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvTotalCoinRewardNotifyView");
                    translationXView = null;
                }
                translationXView.setTranslationX(0.0f);
                TextView translationYView = coinBonusActivity.tvTotalCoinRewardNotifyView;
                if (translationYView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvTotalCoinRewardNotifyView");
                    translationYView = null;
                }
                translationYView.setTranslationY(0.0f);
                TextView textSetView = coinBonusActivity.tvTotalCoinRewardNotifyView;
                if (textSetView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvTotalCoinRewardNotifyView");
                    textSetView = null;
                }
                // The notice text is the add_n string formatted with the static coinCount read at
                // the top of this case.
                textSetView.setText(coinBonusActivity.getString(R.string.add_n, new Object[]{Integer.valueOf(coinCount)}));
                // Animates 0 to 1 over 500 ms after a 2000 ms delay; AnimatorValueListener built
                // with this activity and kind 0 applies each value.
                ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
                animator.addUpdateListener(new AnimatorValueListener(coinBonusActivity, 0));
                animator.setDuration(500);
                animator.setStartDelay(2000);
                animator.start();
                // The deferred action is posted after duration plus delay, 500 + 2000 = 2500 ms,
                // so it fires about when the animation finishes. Handler() binds to the calling
                // thread's Looper, so this case must run on a thread that has one.
                new Handler().postDelayed(new DeferredAction(coinBonusActivity, 3), animator.getDuration() + animator.getStartDelay());
                return;
            case 18:
                // Stops the collect animation; an unset collectAnimation throws before any view
                // changes.
                DailyDetailActivity dailyDetailActivity = (DailyDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(dailyDetailActivity, "this$0");
                ItemClickCollectView collectView = dailyDetailActivity.collectAnimation;
                if (collectView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("collectAnimation");
                    collectView = null;
                }
                // Hides the collect animation view and then cancels its animation, on the same
                // object typed as a Lottie view.
                collectView.setVisibility(View.GONE);
                LottieAnimationView collectAnimationView = dailyDetailActivity.collectAnimation;
                if (collectAnimationView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("collectAnimation");
                    collectAnimationView = null;
                }
                collectAnimationView.cancelAnimation();
                return;
            case 19:
                // Hides the reward notice view, throwing first if that view was never set.
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                String feedbackContact = FeedbackActivity.contactEmail;
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                View rewardView = feedbackActivity.rewardNotifyView;
                if (rewardView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                    rewardView = null;
                }
                rewardView.setVisibility(View.GONE);
                return;
            case 20:
                // Same gradient-title steps as kind 16, using the Halloween start and end colors.
                HalloweenPromotionActivity halloweenPromotionActivity = (HalloweenPromotionActivity) this.target;
                boolean shownInSession = HalloweenPromotionActivity.shownInSession;
                Intrinsics.checkNotNullParameter(halloweenPromotionActivity, "this$0");
                TextView halloweenTitle = halloweenPromotionActivity.tvTopTitle;
                TextView halloweenInvalidateTitle = null;
                if (halloweenTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvTopTitle");
                    halloweenTitle = null;
                }
                float halloweenHeight = (float) halloweenTitle.getHeight();
                LinearGradient halloweenGradient = new LinearGradient(0.0f, 0.0f, 0.0f, halloweenHeight, new int[]{ContextCompat.getColor(halloweenPromotionActivity, R.color.halloween_promotion_title_text_color_start), ContextCompat.getColor(halloweenPromotionActivity, R.color.halloween_promotion_title_text_color_end)}, (float[]) null, Shader.TileMode.CLAMP);
                TextView halloweenShaderTitle = halloweenPromotionActivity.tvTopTitle;
                if (halloweenShaderTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvTopTitle");
                    halloweenShaderTitle = null;
                }
                halloweenShaderTitle.getPaint().setShader(halloweenGradient);
                TextView halloweenCurrentTitle = halloweenPromotionActivity.tvTopTitle;
                if (halloweenCurrentTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvTopTitle");
                } else {
                    halloweenInvalidateTitle = halloweenCurrentTitle;
                }
                halloweenInvalidateTitle.invalidate();
                return;
            case 21:
                ThemeDetailActivity themeDetailActivity = (ThemeDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(themeDetailActivity, "this$0");
                // Smoothly scrolls the task list back to its first item, position 0; an unset list
                // throws.
                RecyclerView recyclerView = themeDetailActivity.rvTaskList;
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvTaskList");
                    recyclerView = null;
                }
                recyclerView.smoothScrollToPosition(0);
                return;
            case 22:
                LibraryFragment libraryFragment = (LibraryFragment) this.target;
                Intrinsics.checkNotNullParameter(libraryFragment, "this$0");
                // A non-zero widget_id argument forces the shared selected tab to 1 only while the
                // widget flag is on; otherwise the tab already stored in the companion is reused.
                // For example, widget_id 5 selects tab 1, while widget_id 0 or no arguments leaves
                // the stored tab.
                if (FeatureFlags.isWidgetEnabled()) {
                    BaseBundle arguments = libraryFragment.getArguments();
                    if (arguments != null) {
                        widgetId = arguments.getInt("widget_id", 0);
                    }
                    if (widgetId != 0) {
                        LibraryFragment.Companion.setSelectedTabPosition(1);
                    }
                }
                libraryFragment.selectTab(LibraryFragment.Companion.getSelectedTabPosition(), false);
                // A forced refresh, so the load does not reuse cached content.
                libraryFragment.refreshTasks(true);
                return;
            case 23:
                PaintingTaskListFragment paintingTaskListFragment = (PaintingTaskListFragment) this.target;
                Intrinsics.checkNotNullParameter(paintingTaskListFragment, "this$0");
                paintingTaskListFragment.loadData();
                return;
            case 24:
                RewardUnlockDialog rewardUnlockDialog = (RewardUnlockDialog) this.target;
                Intrinsics.checkNotNullParameter(rewardUnlockDialog, "this$0");
                // Shrinks the use-ticket button; each run subtracts again, so running twice
                // shrinks it twice. A null button or null layout params ends the case with no
                // change.
                View view = rewardUnlockDialog.useTicketButton;
                if (view != null) {
                    ViewGroup.LayoutParams currentParams = view.getLayoutParams();
                    if (currentParams != null) {
                        int buttonHeight = currentParams.height;
                        View paramsOwner = rewardUnlockDialog.useTicketButton;
                        if (paramsOwner != null) {
                            layoutParams = paramsOwner.getLayoutParams();
                            obj = layoutParams;
                        }
                        if (obj != null) {
                            // New height is the old height minus dpToPx(10) rounded to an int; for
                            // a 150 px button and a result of 27.5, roundToInt gives 28 and the
                            // height becomes 122.
                            layoutParams.height = buttonHeight - kotlin.math.MathKt.roundToInt(DimensionUtils.dpToPx(10.0f));
                        }
                        View layoutTarget = rewardUnlockDialog.useTicketButton;
                        if (layoutTarget != null) {
                            // Changing params.height does not re-measure the view; requestLayout
                            // makes the new height take effect.
                            layoutTarget.requestLayout();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 25:
                TaskDetailDialogFragment taskDetailDialogFragment = (TaskDetailDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(taskDetailDialogFragment, "this$0");
                // The Done branch needs a device that is not low-memory, a non-null task and a
                // Done status; if any check fails, control falls through to hide the controller.
                if (!PaintingApplication.isLowMemoryDevice) {
                    PaintingTask paintingTask = taskDetailDialogFragment.getTask();
                    if ((paintingTask != null ? paintingTask.getExecuteStatus() : null) == ExecuteStatus.Done) {
                        // Here the flag only picks visibility; the icon below is still set even
                        // when the controller is hidden.
                        if (FeatureFlags.isVideoControlHidden()) {
                            View hiddenController = taskDetailDialogFragment.getVideoController();
                            if (hiddenController != null) {
                                hiddenController.setVisibility(View.GONE);
                            }
                        } else {
                            View shownController = taskDetailDialogFragment.getVideoController();
                            if (shownController != null) {
                                shownController.setVisibility(View.VISIBLE);
                            }
                        }
                        // Shows the suspend icon while the preview plays and the replay icon
                        // otherwise; a null controller skips the change at each step.
                        if (taskDetailDialogFragment.isPreviewPlaying()) {
                            AppCompatImageView videoController = taskDetailDialogFragment.getVideoController();
                            if (videoController != null) {
                                videoController.setImageResource(R.drawable.ic_suspend);
                                return;
                            }
                            return;
                        }
                        AppCompatImageView replayController = taskDetailDialogFragment.getVideoController();
                        if (replayController != null) {
                            replayController.setImageResource(R.drawable.ic_replay);
                            return;
                        }
                        return;
                    }
                }
                View fallbackController = taskDetailDialogFragment.getVideoController();
                if (fallbackController != null) {
                    fallbackController.setVisibility(View.GONE);
                    return;
                }
                return;
            case 26:
                ((ValueAnimator) this.target).start();
                return;
            case 27:
                ((GoogleAdvertisingClientInfo) this.target).fetchGAIDandTrackingEnabled();
                return;
            case 28:
                // Like kinds 0 to 15, this only hands the target to a static method of the named
                // class.
                ExpirationBasedDnsResourceCache.b((ExpirationBasedDnsResourceCache) this.target);
                return;
            default:
                // Any kind outside 0 to 28, negative values included, lands here and must carry a
                // SmaatoSdkViewModel target.
                SmaatoSdkViewModel.b((SmaatoSdkViewModel) this.target);
                return;
        }
    }
}
