/*
 * Bundles many unrelated deferred tasks into one Runnable: the action code fixes which case run()
 * takes, and target is cast to the type that case expects, so a code paired with the wrong target
 * throws ClassCastException. Cases 2 to 13 work on app screens, dialogs, a loader and animations,
 * mostly by reading a field, checking it for null and then updating views or starting work. Cases
 * 0, 1, 14 to 28 and the default hand the target to third-party library methods, with no checks
 * here.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.color.by.numbers.coloring.events.R;
import com.mobilefuse.sdk.MobileFuseOmniAd;
import com.mobilefuse.sdk.internal.AdRefresher;
import com.norsalix.art.activity.ChristmasPromotionStoreActivity;
import com.norsalix.art.activity.CoinBonusActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.RewardNotifyHideListener;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.activity.fragment.BadgeQuestDetailDialog;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.LibraryFragment;
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment;
import com.norsalix.art.model.LoadingAnimationItem;
import com.norsalix.art.view.RewardNotifyView;
import com.pubmatic.sdk.crashanalytics.POBCrashAnalytics;
import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler;
import com.smaato.sdk.core.dnsbasedresource.VersionBasedDnsResourceCache;
import com.smaato.sdk.core.locationaware.LocationAwareLgpdImpl;
import com.smaato.sdk.core.openmeasurement.OMImageViewabilityTracker;
import com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker;
import com.smaato.sdk.rewarded.model.csm.RewardedCsmAdLoader;
import com.smaato.sdk.video.vast.widget.element.VastElementView;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.BaseFullscreenAd$play$2;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAd$adPlayCallback$1;
import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;
import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.omsdk.OMInjector;

import io.bidmachine.BidMachineAd$d;

public final class DeferredAction implements Runnable {
    /**
     * Picks the case in run(); codes 0 to 28 each have their own case, and every other code,
     * including negatives, takes the default.
     */
    public final int action;
    /**
     * Receiver of the chosen case; its runtime type must match the cast in that case, since
     * nothing is checked beforehand.
     */
    public final Object target;

    public DeferredAction(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    // Runs the deferred work selected by action on the target.
    @Override
    public void run() {
        switch (this.action) {
            case 0:
                MobileFuseOmniAd.a((MobileFuseOmniAd)this.target);
                break;
            case 1:
                AdRefresher.a((AdRefresher)this.target);
                break;
            case 2: {
                ChristmasPromotionStoreActivity activity = (ChristmasPromotionStoreActivity)this.target;
                Intrinsics.f(activity, "this$0");
                TextView titleView = activity.tvTopTitle;
                if (titleView == null) {
                    Intrinsics.n("tvTopTitle");
                    throw null;
                }
                // The gradient spans the title's current height from top to bottom, so a title not
                // yet measured has height 0 and both gradient points coincide.
                float height = titleView.getHeight();
                // Two colors with null positions are spread evenly, with the start color at the
                // top and the end color at the bottom.
                int[] colors = {ContextCompat.getColor(activity, R.color.promotion_title_text_color_start),
                        ContextCompat.getColor(activity, R.color.promotion_title_text_color_end)};
                // CLAMP repeats the edge colors beyond the gradient's ends.
                Shader.TileMode mode = Shader.TileMode.CLAMP;
                LinearGradient gradient = new LinearGradient(0.0F, 0.0F, 0.0F, height, colors, null, mode);
                TextView shadedView = activity.tvTopTitle;
                if (shadedView == null) {
                    Intrinsics.n("tvTopTitle");
                    throw null;
                }
                // Setting the shader on the text paint makes the glyphs draw with the gradient
                // instead of the flat text color.
                shadedView.getPaint().setShader(gradient);
                TextView redrawnView = activity.tvTopTitle;
                if (redrawnView == null) {
                    Intrinsics.n("tvTopTitle");
                    throw null;
                }
                // Changing the paint does not schedule a redraw, so invalidate is needed for the
                // gradient to appear.
                redrawnView.invalidate();
                break;
            }
            case 3: {
                Activity activity = (CoinBonusActivity)this.target;
                Intrinsics.f(activity, "this$0");
                // -1 is Activity.RESULT_OK, set before finish so that the caller receives it.
                activity.setResult(-1);
                activity.finish();
                break;
            }
            case 4: {
                PaintingTaskListActivity activity = (PaintingTaskListActivity)this.target;
                Intrinsics.f(activity, "this$0");
                RewardNotifyView notifyView = activity.rewardNotifyView;
                if (notifyView == null) {
                    Intrinsics.n("rewardNotifyView");
                    throw null;
                }
                // A notice with zero width has nothing visible to fade, so it is hidden at once;
                // otherwise it fades out.
                if (notifyView.getWidth() == 0) {
                    RewardNotifyView hiddenView = activity.rewardNotifyView;
                    if (hiddenView == null) {
                        Intrinsics.n("rewardNotifyView");
                        throw null;
                    }
                    hiddenView.setVisibility(View.GONE);
                } else {
                    RewardNotifyView fadingView = activity.rewardNotifyView;
                    if (fadingView == null) {
                        Intrinsics.n("rewardNotifyView");
                        throw null;
                    }
                    // With a single target value, alpha animates from its current value down to 0,
                    // once, over 500 ms at a constant rate; RewardNotifyHideListener receives the
                    // animation's lifecycle events.
                    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(fadingView,
                            PropertyValuesHolder.ofFloat(View.ALPHA, 0.0F));
                    animator.setRepeatCount(0);
                    animator.setDuration(500L);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.addListener(new RewardNotifyHideListener(activity));
                    animator.start();
                }
                break;
            }
            case 5: {
                TaskFinishedWithRecommendListActivity activity = (TaskFinishedWithRecommendListActivity)this.target;
                Intrinsics.f(activity, "this$0");
                // Shows the rewarded ad only when it has finished loading, with HintRewardCallback
                // receiving its outcome; otherwise no ad is shown.
                if (activity.rewardAd.isLoaded()) {
                    activity.rewardAd.show(activity, new HintRewardCallback(activity));
                } else {
                    HintRewardViewModel viewModel = activity.hintRewardViewModel;
                    if (viewModel == null) {
                        Intrinsics.n("hintRewardViewModel");
                        throw null;
                    }
                    // Reward state 1 is stored on the view model before the user is told the ad is
                    // not ready.
                    viewModel.setRewardState(1);
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, activity.getResources().getString(R.string.not_load_reward_ad_tips), 0).show();
                }
                break;
            }
            case 6: {
                ThemeDetailActivity activity = (ThemeDetailActivity)this.target;
                Intrinsics.f(activity, "this$0");
                // Delegates to a static method that takes the activity as its argument.
                ThemeDetailActivity.notifyVisibleItems(activity);
                break;
            }
            case 7: {
                BaseDialogFragment dialog = (BadgeQuestDetailDialog)this.target;
                Intrinsics.f(dialog, "this$0");
                // Allowing state loss avoids the exception that a normal dismiss throws once the
                // host has saved its instance state.
                dialog.dismissAllowingStateLoss();
                break;
            }
            case 8: {
                LibraryFragment fragment = (LibraryFragment)this.target;
                Intrinsics.f(fragment, "this$0");
                // This case only schedules work: a DelayedRunnable with code 18 runs on the
                // fragment's handler about one second later.
                fragment.getHandler().postDelayed(new DelayedRunnable(fragment, 18), 1000L);
                break;
            }
            case 9: {
                TaskDetailDialogFragment fragment = (TaskDetailDialogFragment)this.target;
                Intrinsics.f(fragment, "this$0");
                fragment.updatePreviewState();
                break;
            }
            case 10: {
                MaxRewardedAdLoader loader = (MaxRewardedAdLoader)this.target;
                Intrinsics.f(loader, "this$0");
                // Only IllegalArgumentException is caught and reported; any other failure,
                // including a missing rewardedAd, propagates out of run().
                try {
                    MaxRewardedAd rewardedAd = loader.rewardedAd;
                    if (rewardedAd == null) {
                        Intrinsics.n("rewardedAd");
                        throw null;
                    }
                    // Reloads only while the ad still has an activity; with none, nothing happens.
                    if (rewardedAd.getActivity() != null) {
                        loader.loadRewardedAd();
                    }
                } catch (IllegalArgumentException e) {
                    ExceptionReporter.report(e);
                }
                break;
            }
            case 11: {
                LoadingAnimationItem item = (LoadingAnimationItem)this.target;
                Intrinsics.f(item, "$loadingAnimationItem");
                // The hide flag is set before the listener runs, so the listener already sees the
                // item as hideable.
                item.setCanHideLoading(true);
                Function0<Unit> hideLoadingListener = item.getHideLoadingListener();
                if (hideLoadingListener != null) {
                    hideLoadingListener.invoke();
                }
                // Clearing the listener afterwards means a later run of this case sets the flag
                // again but calls no listener.
                item.setHideLoadingListener(null);
                break;
            }
            case 12: {
                LoopingAnimator looping = (LoopingAnimator)this.target;
                Intrinsics.f(looping, "this$0");
                // A set cancelled flag skips the restart, which is how the loop ends.
                if (!looping.cancelled) {
                    ValueAnimator animator = looping.animator;
                    if (animator == null) {
                        Intrinsics.n("animator");
                        throw null;
                    }
                    animator.start();
                }
                break;
            }
            case 13: {
                AnimatedItemAdapter.ItemViewHolder holder = (AnimatedItemAdapter.ItemViewHolder)this.target;
                Intrinsics.f(holder, "this$0");
                holder.highlightView.setVisibility(View.GONE);
                holder.highlightAnimator.cancel();
                break;
            }
            // From here on, each case casts the target and passes it to one library method.
            case 14:
                POBCrashAnalytics.POBCrashReporterListenerImpl.d((POBCrashAnalytics.POBCrashReporterListenerImpl)this.target);
                break;
            case 15:
                BannerViewModel.k((BannerViewModel)this.target);
                break;
            case 16:
                AppBackgroundAwareHandler.b((AppBackgroundAwareHandler)this.target);
                break;
            case 17:
                VersionBasedDnsResourceCache.b((VersionBasedDnsResourceCache)this.target);
                break;
            case 18:
                ((LocationAwareLgpdImpl)this.target).checkConsentCountry();
                break;
            case 19:
                OMImageViewabilityTracker.a((View)this.target);
                break;
            case 20:
                OMWebViewViewabilityTracker.a((OMWebViewViewabilityTracker)this.target);
                break;
            case 21:
                ((RewardedCsmAdLoader)this.target).loadAd();
                break;
            case 22:
                VastElementView.b((VastElementView)this.target);
                break;
            case 23:
                BiddingBaseManager.a((BiddingBaseManager)this.target);
                break;
            case 24:
                BaseFullscreenAd$play$2.g((BaseFullscreenAd)this.target);
                break;
            case 25:
                NativeAd$adPlayCallback$1.e((NativeAd)this.target);
                break;
            case 26:
                BannerAdImpl$adPlayCallback$1.f((BannerAdImpl)this.target);
                break;
            case 27:
                VungleInitializer.c((VungleInitializer)this.target);
                break;
            case 28:
                OMInjector.a((OMInjector)this.target);
                break;
            // Reached by every code not matched above, so an unknown code lands here and fails on
            // the cast unless the target happens to fit.
            default:
                BidMachineAd$d.b((BidMachineAd$d)this.target);
        }

    }
}
