/*
 * Gathers many unrelated click handlers into one View.OnClickListener class. The constructor
 * stores a target object and an integer kind, and onClick switches on kind, casts target to the
 * type that case expects, and runs its action. The actions include notifying a dialog's listener,
 * logging an analytics event, dismissing a dialog, starting a purchase or launching an activity.
 * Activity launches go through startActivityWithSafeDk. Whoever creates the listener must pair
 * each kind with a target of the matching type, because a mismatch only fails at click time with a
 * ClassCastException.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.color.by.numbers.coloring.events.R;
import com.google.android.material.appbar.AppBarLayout;
import com.norsalix.art.activity.AddWidgetActivity;
import com.norsalix.art.activity.Merchandise;
import com.norsalix.art.activity.SearchActivity;
import com.norsalix.art.activity.fragment.DailyTaskDialogFragment;
import com.norsalix.art.activity.fragment.FragmentConstants;
import com.norsalix.art.activity.fragment.LogoutDialogFragment;
import com.norsalix.art.activity.fragment.NetworkErrorDialog;
import com.norsalix.art.activity.fragment.NewsGuideDialog;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.PrincessEventDialog;
import com.norsalix.art.activity.fragment.PushPreviewDialog;
import com.norsalix.art.activity.fragment.ReceiveNotificationDialog;
import com.norsalix.art.activity.fragment.RemoveWatermarkConfirmDialog;
import com.norsalix.art.activity.fragment.RewardUnlockDialog;
import com.norsalix.art.activity.fragment.ShareGreetTaskDialogFragment;
import com.norsalix.art.activity.fragment.ShareWindowDialog;
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment;
import com.norsalix.art.activity.fragment.UnlimitedHintsPromotionDialog;
import com.norsalix.art.activity.fragment.WidgetGuideDialog;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.AchievementReturnDayView;
import com.norsalix.art.view.ListNoDataView;
import com.norsalix.art.view.SearchResultsAdapter;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.smaato.sdk.core.ui.WatermarkImageButton;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.vungle.ads.NativeAd;

public final class ClickDispatcher6 implements View.OnClickListener
{

    /**
     * Chooses the branch of onClick: values 0 to 25 each have their own case, and every other
     * value falls into the default branch.
     */
    public final int kind;
    /**
     * The object the chosen branch casts and acts on, fixed for the listener's lifetime. Kind 20
     * explicitly allows a null target and skips its listener call in that case.
     */
    public final Object target;

    /**
     * Argument order is target first, then kind, which is the reverse of the field declarations.
     */
    public ClickDispatcher6(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The clicked view is used only by kind 19 and by kinds 22 and above, which pass it on; every
     * other case ignores it.
     */
    @Override public final void onClick(View view)
    {
        // The kind selects which target type and click action this listener handles.
        switch (kind) {
            case 0: {
                final LogoutDialogFragment logoutDialogFragment = (LogoutDialogFragment) target;
                final int i = LogoutDialogFragment.DEFAULT_VALUE;
                KotlinChecks.checkNotNullParameter(logoutDialogFragment, "this$0");
                // Dismisses first, then logs the close press, adding the dialog's getSourceTag()
                // value under the key from.
                logoutDialogFragment.dismissAllowingStateLoss();
                AnalyticsTracker.AnalyticsEvent analyticsEvent = AnalyticsTracker.companion;
                Bundle bundle = BundleUtils.of("btn", "close");
                bundle.putString("from", logoutDialogFragment.getSourceTag());
                AnalyticsTracker.AnalyticsEvent.logEvent(bundle, "Logout_Window_onClick");
                return;
            }
            case 1: {
                final NetworkErrorDialog networkErrorDialog = (NetworkErrorDialog) target;
                KotlinChecks.checkNotNullParameter(networkErrorDialog, "this$0");
                // The listener is optional. When it is absent, only the analytics event is sent,
                // and this case never dismisses the dialog.
                NetworkErrorDialog.NetworkErrorListener networkErrorListener = networkErrorDialog.listener;
                if (networkErrorListener != null) {
                    networkErrorListener.onCancel();
                }
                AnalyticsTracker.AnalyticsEvent analyticsEvent = AnalyticsTracker.companion;
                Bundle bundle2 = BundleUtils.of("btn_text", "try again");
                AnalyticsTracker.AnalyticsEvent.logEvent(bundle2, "PaintingTaskActivity_LoadWindow_onClick");
                return;
            }
            case 2: {
                final NewsGuideDialog dailyNoticeDialog8 = (NewsGuideDialog) target;
                int i = NewsGuideDialog.DEFAULT_VALUE;
                KotlinChecks.checkNotNullParameter(dailyNoticeDialog8, "this$0");
                AnalyticsTracker.AnalyticsEvent analyticsEvent = AnalyticsTracker.companion;
                // Logs first, then notifies onGo, and requests dismissal last, so the listener
                // runs before the dialog is dismissed.
                Bundle bundle = BundleUtils.of("button", "go");
                AnalyticsTracker.AnalyticsEvent.logEvent(bundle, "Newspage_guide_onClick");
                GuideListener listener = dailyNoticeDialog8.listener;
                if (listener != null) {
                    listener.onGo();
                }
                dailyNoticeDialog8.dismissAllowingStateLoss();
                return;
            }
            case 3:
                FragmentActivity fragmentActivity = (FragmentActivity) target;
                KotlinChecks.checkNotNullParameter(fragmentActivity, "$parentActivity");
                AnalyticsTracker.AnalyticsEvent.logEventWithoutParams(AnalyticsTracker.companion, "Library_SearchButton_onClick");
                final int i3 = SearchActivity.DEFAULT_VALUE;
                // Opens the search screen from the given activity through startActivityWithSafeDk,
                // so the intent is reported before launch.
                startActivityWithSafeDk(fragmentActivity, new Intent(fragmentActivity, SearchActivity.class));
                return;
            case 4: {
                final PaintingTaskListFragment paintingTaskListFragment3 = (PaintingTaskListFragment) target;
                KotlinChecks.checkNotNullParameter(paintingTaskListFragment3, "this$0");
                // Shows the spinner and reloads only when the fragment has a refresh layout;
                // without one, no refresh is triggered.
                SwipeRefreshLayout smartRefreshLayout = paintingTaskListFragment3.getSwipeRefreshLayout();
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.setRefreshing(true);
                    paintingTaskListFragment3.refresh();
                }
                // The refresh event is logged only when a current task exists and the user id is
                // non-empty. TextUtils.isEmpty treats null and "" alike, so either one skips
                // logging.
                if (paintingTaskListFragment3.getCurrentTask() != null && !TextUtils.isEmpty(paintingTaskListFragment3.getCurrentUserId())) {
                    Bundle bundle3 = new Bundle();
                    FirebaseRemoteConfigManager.Companion configCompanion = FirebaseRemoteConfigManager.Companion;
                    // The card name is read from the remote config singleton at click time, not
                    // when the listener was built.
                    bundle3.putString("cardName", FirebaseRemoteConfigManager.Companion.getInstance().getCardName());
                    AnalyticsTracker.AnalyticsEvent analyticsEvent = AnalyticsTracker.companion;
                    AnalyticsTracker.AnalyticsEvent.logEvent(bundle3, "Pagerefresh_UserTriggered_DropDown");
                    return;
                }
                return;
            }
            case 5: {
                final PrincessEventDialog dialog = (PrincessEventDialog) target;
                final int i4 = PrincessEventDialog.DEFAULT_STATE;
                KotlinChecks.checkNotNullParameter(dialog, "this$0");
                // Closes the guide dialog before logging the close button press.
                dialog.dismissAllowingStateLoss();
                AnalyticsTracker.AnalyticsEvent analyticsEvent = AnalyticsTracker.companion;
                Bundle bundle4 = BundleUtils.of("button", "close");
                AnalyticsTracker.AnalyticsEvent.logEvent(bundle4, "PrincessEvent_GuideDialog_onClick");
                return;
            }
            case 6: {
                final FragmentConstants constants = (FragmentConstants) target;
                final int i5 = FragmentConstants.DEFAULT_VALUE;
                // This kind does nothing beyond the not-null check on its target; kind 17 behaves
                // the same way.
                KotlinChecks.checkNotNullParameter(constants, "this$0");
                return;
            }
            case 7: {
                final PushPreviewDialog dialog2 = (PushPreviewDialog) target;
                final int i6 = PushPreviewDialog.DEFAULT_LEVEL;
                KotlinChecks.checkNotNullParameter(dialog2, "this$0");
                // Notifies onClose before dismissal is requested.
                PushPreviewDialog.PushPreviewListener pushPreviewListener = dialog2.listener;
                if (pushPreviewListener != null) {
                    pushPreviewListener.onClose();
                }
                dialog2.dismissAllowingStateLoss();
                return;
            }
            case 8: {
                final ReceiveNotificationDialog dialog3 = (ReceiveNotificationDialog) target;
                final int i7 = ReceiveNotificationDialog.DEFAULT_VALUE;
                KotlinChecks.checkNotNullParameter(dialog3, "this$0");
                // Only dismisses, with no listener or analytics; kinds 9 and 14 do the same.
                dialog3.dismissAllowingStateLoss();
                return;
            }
            case 9: {
                final RemoveWatermarkConfirmDialog dialog4 = (RemoveWatermarkConfirmDialog) target;
                final int i8 = RemoveWatermarkConfirmDialog.DEFAULT_VALUE;
                KotlinChecks.checkNotNullParameter(dialog4, "this$0");
                dialog4.dismissAllowingStateLoss();
                return;
            }
            case 10: {
                final ShareWindowDialog dialog5 = (ShareWindowDialog) target;
                final int i9 = ShareWindowDialog.DEFAULT_VALUE;
                KotlinChecks.checkNotNullParameter(dialog5, "this$0");
                // Same shape as kind 7, but it calls onCancel on the share window listener.
                ShareWindowDialog.ShareWindowListener shareWindowListener = dialog5.listener;
                if (shareWindowListener != null) {
                    shareWindowListener.onCancel();
                }
                dialog5.dismissAllowingStateLoss();
                return;
            }
            case 11: {
                final RewardUnlockDialog rewardUnlockDialog7 = (RewardUnlockDialog) target;
                KotlinChecks.checkNotNullParameter(rewardUnlockDialog7, "this$0");
                // The watch click is logged before any listener decision, so it is recorded even
                // when nothing is reported.
                rewardUnlockDialog7.logWatchClick("video");
                RewardUnlockDialog.UnlockDialogListener unlockDialogListener = rewardUnlockDialog7.getListener();
                if (unlockDialogListener != null) {
                    // If canUnlockWith(false) is true, reports false. Otherwise it reports true
                    // only when the unlock image is enabled. With neither, or with no listener,
                    // nothing is reported, but the dialog is still dismissed below.
                    if (unlockDialogListener.canUnlockWith(false)) {
                        unlockDialogListener.onResultReported(false);
                    } else if (rewardUnlockDialog7.isUnlockImageEnabled()) {
                        unlockDialogListener.onResultReported(true);
                    }
                }
                rewardUnlockDialog7.dismissAllowingStateLoss();
                return;
            }
            case 12: {
                final ShareGreetTaskDialogFragment dialogFragment = (ShareGreetTaskDialogFragment) target;
                KotlinChecks.checkNotNullParameter(dialogFragment, "this$0");
                AnalyticsTracker.AnalyticsEvent analyticsEvent = AnalyticsTracker.companion;
                // Logs the share-pictures-only press, calls onShare when a listener is set, and
                // then dismisses.
                Bundle bundle10 = BundleUtils.of("button", "share pictures only");
                AnalyticsTracker.AnalyticsEvent.logEvent(bundle10, "ShareCard_Page_onClick");
                ShareResultListener listener2 = dialogFragment.getListener();
                if (listener2 != null) {
                    listener2.onShare();
                }
                dialogFragment.dismissAllowingStateLoss();
                return;
            }
            case 13: {
                // Here target is a view, not a dialog. The app bar is looked up inside it on each
                // click and collapsed if found; if it is not found, the click does nothing.
                View view2 = (View) target;
                KotlinChecks.checkNotNullParameter(view2, "$view");
                AppBarLayout view3 = (AppBarLayout) view2.findViewById(R.id.app_bar);
                if (view3 != null) {
                    view3.setExpanded(false);
                    return;
                }
                return;
            }
            case 14: {
                final DailyTaskDialogFragment taskDialogFragment2 = (DailyTaskDialogFragment) target;
                final int i11 = DailyTaskDialogFragment.defaultIndex;
                KotlinChecks.checkNotNullParameter(taskDialogFragment2, "this$0");
                taskDialogFragment2.dismissAllowingStateLoss();
                return;
            }
            case 15: {
                final UnlimitedHintsPromotionDialog promotionDialog2 = (UnlimitedHintsPromotionDialog) target;
                KotlinChecks.checkNotNullParameter(promotionDialog2, "this$0");
                // The purchase press is logged before any check, so it is counted even when no
                // purchase follows.
                AnalyticsTracker.AnalyticsEvent.logEventWithoutParams(AnalyticsTracker.companion, "UnlimitedHint_Window_Purchase_onClick");
                final Merchandise merchandise = MerchandiseResolver.fromProductId("9.99usd_unlimitedhints");
                // Stops without purchasing when the dialog's initialized flag is set, the product
                // id resolves to nothing, or the product is marked unavailable.
                if (promotionDialog2.initialized || merchandise == null || !merchandise.available) {
                    return;
                }
                final PurchaseRequest purchaseRequest2 = new PurchaseRequest("9.99usd_unlimitedhints", "inapp", merchandise);
                Logger2.i(UnlimitedHintsPromotionDialog.TAG, "notifySkuPurchased, purchase: " + purchaseRequest2);
                // A host activity is needed for both the toasts and the purchase flow; with no
                // activity, the click ends here.
                FragmentActivity requireActivity2 = promotionDialog2.getActivity();
                if (requireActivity2 != null) {
                    if (TextUtils.isEmpty("9.99usd_unlimitedhints") || TextUtils.isEmpty("inapp") ? false : true) {
                        PlanInitializer planInitializer = PlanInitializer.INSTANCE;
                        // Subscription products are checked first, against isSubscribed; otherwise
                        // an unlimited-hints product is checked against isUnlimitedHints. An
                        // already-owned product shows a toast and dismisses the dialog instead of
                        // purchasing.
                        if (PlanInitializer.Companion.getSubscriptionSkus().contains("9.99usd_unlimitedhints")) {
                            RemoveAdsViewModel removeAdsViewModel5 = promotionDialog2.billingViewModel;
                            if (removeAdsViewModel5 != null) {
                                if (removeAdsViewModel5.isSubscribed()) {
                                    final int toastValue = ToastHelper.DEFAULT_VALUE;
                                    ToastHelper.Companion.makeText(requireActivity2, R.string.toast_message_already_subscribe, 0).show();
                                    promotionDialog2.dismissAllowingStateLoss();
                                    return;
                                }
                            } else {
                                // A null billingViewModel is treated as an uninitialized property;
                                // this branch ends the click with an exception rather than
                                // continuing.
                                KotlinChecks.throwUninitializedPropertyAccessException("mBillingViewModel");
                                throw null;
                            }
                        } else if (PlanInitializer.Companion.isUnlimitedHintsSku("9.99usd_unlimitedhints")) {
                            RemoveAdsViewModel removeAdsViewModel6 = promotionDialog2.billingViewModel;
                            if (removeAdsViewModel6 != null) {
                                if (removeAdsViewModel6.isUnlimitedHints()) {
                                    final int toastValue = ToastHelper.DEFAULT_VALUE;
                                    ToastHelper.Companion.makeText(requireActivity2, R.string.toast_message_already_unlimited_hints, 0).show();
                                    promotionDialog2.dismissAllowingStateLoss();
                                    return;
                                }
                            } else {
                                KotlinChecks.throwUninitializedPropertyAccessException("mBillingViewModel");
                                throw null;
                            }
                        }
                        // Reached when the product is not already owned. Starts the in-app
                        // purchase, passing null and 56 through to purchaseWithDefaults unchanged.
                        RemoveAdsViewModel removeAdsViewModel3 = promotionDialog2.billingViewModel;
                        if (removeAdsViewModel3 != null) {
                            RemoveAdsViewModel.purchaseWithDefaults(removeAdsViewModel3, requireActivity2, "9.99usd_unlimitedhints", "inapp", null, 56);
                        } else {
                            KotlinChecks.throwUninitializedPropertyAccessException("mBillingViewModel");
                            throw null;
                        }
                    }
                }
                return;
            }
            case 16: {
                final WidgetGuideDialog widgetGuideDialog5 = (WidgetGuideDialog) target;
                final int i12 = WidgetGuideDialog.DEFAULT_LEVEL;
                KotlinChecks.checkNotNullParameter(widgetGuideDialog5, "this$0");
                // Launches the add-widget screen only while attached to an activity, but logs and
                // dismisses in either case. Unlike most kinds, it calls dismiss() rather than
                // dismissAllowingStateLoss().
                FragmentActivity getActivity = widgetGuideDialog5.getActivity();
                if (getActivity != null) {
                    startActivityWithSafeDk(getActivity, new Intent(getActivity, AddWidgetActivity.class));
                }
                AnalyticsTracker.AnalyticsEvent analyticsEvent = AnalyticsTracker.companion;
                Bundle bundle18 = BundleUtils.of("Button", "add widget");
                AnalyticsTracker.AnalyticsEvent.logEvent(bundle18, "Widget_GuideDialog_onClick");
                widgetGuideDialog5.dismiss();
                return;
            }
            case 17: {
                final AchievementReturnDayView achievementReturnDayView2 = (AchievementReturnDayView) target;
                final int i13 = AchievementReturnDayView.DEFAULT_VALUE;
                KotlinChecks.checkNotNullParameter(achievementReturnDayView2, "this$0");
                return;
            }
            case 18: {
                final ActionHolder actionHolder = (ActionHolder) target;
                final int i14 = ActionHolder.DEFAULT_VALUE;
                KotlinChecks.checkNotNullParameter(actionHolder, "this$0");
                // Forwards the click to the holder's action listener when one is set.
                ActionListeners.OnActionListener onActionListener2 = actionHolder.listener;
                if (onActionListener2 != null) {
                    onActionListener2.onAction();
                }
                return;
            }
            case 19: {
                final View.OnClickListener onClickListener = (View.OnClickListener) target;
                final int i15 = ListNoDataView.DEFAULT_VALUE;
                KotlinChecks.checkNotNullParameter(onClickListener, "$listener");
                // Calls the wrapped listener with the same view before logging, so the listener's
                // work comes before the try-again event.
                onClickListener.onClick(view);
                AnalyticsTracker.AnalyticsEvent.logEventWithoutParams(AnalyticsTracker.companion, "Nodata_TryAgainButton_onClick");
                return;
            }
            case 20: {
                final PagingAdapterBase.PagingListener pagingListener = (PagingAdapterBase.PagingListener) target;
                if (pagingListener != null) {
                    pagingListener.onEmptyClick();
                }
                // The event is logged whether or not a listener was present.
                AnalyticsTracker.AnalyticsEvent.logEventWithoutParams(AnalyticsTracker.companion, "HalloweenList_IAPButton_onClick");
                return;
            }
            case 21: {
                final Function0 callback2 = (Function0) target;
                KotlinChecks.checkNotNullParameter(callback2, "$callback");
                // Runs the stored callback and ignores its return value.
                callback2.invoke();
                return;
            }
            case 22: {
                // Kinds 22 to 25 hand target and view to a static method of the target's class and
                // do nothing else.
                WatermarkImageButton.a((WatermarkImageButton) target, view);
                return;
            }
            case 23: {
                InterstitialAdActivity.a((InterstitialAdActivity) target, view);
                return;
            }
            case 24: {
                NativeAd.e((NativeAd) target, view);
                return;
            }
            case 25: {
                io.bidmachine.media3.ui.b.k((io.bidmachine.media3.ui.b) target, view);
                return;
            }
            default: {
                // Any kind outside 0 to 25 lands here and casts target to this class, so a target
                // of another type throws ClassCastException.
                io.bidmachine.rendering.internal.view.d.a((io.bidmachine.rendering.internal.view.d) target, view);
            }
        }
    }

    /**
     * Starts an activity from any context after writing a log line and passing the intent to
     * BrandSafetyUtils.detectAdClick. A null intent is logged but neither reported nor started.
     */
    public static void startActivityWithSafeDk(Context context, Intent intent) {
        Logger
            .d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
