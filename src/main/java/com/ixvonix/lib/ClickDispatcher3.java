/*
 * Routes a view click to one of many unrelated handlers chosen by the integer actionId given at
 * construction, so a single View.OnClickListener class serves dialogs, fragments, views, adapters
 * and library widgets. Each case casts the stored target to the type that id expects. It then
 * usually closes a dialog, notifies a listener the target holds, or logs an analytics event
 * through AnalyticsTracker.EVENT with a small Bundle of parameters. The instance keeps no state
 * beyond its two final fields, so one dispatcher can handle any number of clicks.
 */
package com.ixvonix.lib;

import kotlin.Pair;
import kotlin.Unit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.Merchandise;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.ConfirmDialog;
import com.norsalix.art.activity.fragment.ShareDialog;
import com.norsalix.art.activity.fragment.ExtraRewardDialog;
import com.norsalix.art.activity.fragment.EasterEventFragment;
import com.norsalix.art.activity.fragment.SettingsHighlightAreaDialog;
import com.norsalix.art.activity.fragment.JigsawInstallDialog;
import com.norsalix.art.activity.fragment.LogInDialog;
import com.norsalix.art.activity.fragment.PaintingFragment;
import com.norsalix.art.activity.fragment.DailyTaskFragment;
import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.activity.fragment.PrincessEventDialog;
import com.norsalix.art.activity.fragment.PromotionStoreDialog;
import com.norsalix.art.activity.fragment.RedeemConfirmDialog;
import com.norsalix.art.activity.fragment.RemoveMarkDialogFragment;
import com.norsalix.art.activity.fragment.WelcomeOldUserDialog;
import com.norsalix.art.activity.fragment.RewardBreakDialog;
import com.norsalix.art.activity.fragment.RankingFragment;
import com.norsalix.art.model.GifInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.RankingItem;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.SubscribeApi;
import com.norsalix.art.view.ConstellationsRewardTaskAnimationView;
import com.norsalix.art.view.EasterCheckInDayView;
import com.norsalix.art.view.SubscribeDesignerButton;
import com.norsalix.art.view.TaskListAdapter;
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate;

import io.bidmachine.media3.ui.PlayerControlView;

import java.util.HashSet;
import java.util.List;

import net.pubnative.lite.sdk.views.CloseableContainer;

/**
 * Each instance is bound to one target and one action for its lifetime. The target's runtime type
 * must match what the chosen case casts to, or the click throws ClassCastException at that cast.
 */
public final class ClickDispatcher3 implements View.OnClickListener {
    /**
     * Selects the switch case in onClick: ids 0 to 28 have their own cases, and every other value
     * falls to the default branch.
     */
    public final int actionId;
    /**
     * The object the action runs on, such as the dialog, fragment, view, adapter, listener or task
     * that the selected case expects.
     */
    public final Object target;

    /**
     * Parameter order is target first, then id, the reverse of the field order.
     */
    public ClickDispatcher3(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Most cases end with break and some return directly; both end onClick, since nothing
        // follows the switch.
        switch (actionId) {
            case 0: {
                // Close button of the confirm dialog, which only dismisses it.
                // dismissAllowingStateLoss lets the dismissal go ahead even after the host has
                // saved its instance state, instead of throwing.
                BaseDialogFragment confirmDialog = (ConfirmDialog)target;
                int defaultCode = ConfirmDialog.DEFAULT_CODE;
                KotlinChecks.checkParam(confirmDialog, "this$0");
                confirmDialog.dismissAllowingStateLoss();
                break;
            }
            case 1: {
                EasterEventFragment easterEventFragment = (EasterEventFragment)target;
                KotlinChecks.checkParam(easterEventFragment, "this$0");
                // Retry action: asks the Easter event fragment to load its content again, with no
                // analytics.
                easterEventFragment.reload();
                break;
            }
            case 2: {
                BaseDialogFragment shareDialog = (ShareDialog)target;
                int defaultFlag = ShareDialog.DEFAULT_FLAG;
                KotlinChecks.checkParam(shareDialog, "this$0");
                AnalyticsTracker.AnalyticsEvent analyticsEvent = AnalyticsTracker.EVENT;
                // Logs the close event before dismissing, so the event is recorded even though the
                // dialog goes away in the same click.
                Bundle bundle = BundleUtils.create("button", "close");
                analyticsEvent.log(bundle, "TaskFinishedActivity_ShareDialog_onClick");
                shareDialog.dismissAllowingStateLoss();
                break;
            }
            case 3: {
                BaseDialogFragment settingsHighlightAreaDialog = (SettingsHighlightAreaDialog)target;
                int defaultPattern = SettingsHighlightAreaDialog.DEFAULT_PATTERN;
                KotlinChecks.checkParam(settingsHighlightAreaDialog, "this$0");
                settingsHighlightAreaDialog.dismissAllowingStateLoss();
                break;
            }
            case 4: {
                JigsawInstallDialog jigsawInstallDialog = (JigsawInstallDialog)target;
                int defaultFlag = JigsawInstallDialog.DEFAULT_FLAG;
                KotlinChecks.checkParam(jigsawInstallDialog, "this$0");
                AnalyticsTracker.AnalyticsEvent analyticsEvent = AnalyticsTracker.EVENT;
                // Install button: logs first, then notifies the listener if one is set, and
                // dismisses last, so the listener runs before the dialog is dismissed.
                Bundle bundle = BundleUtils.create("btn_text", "install");
                analyticsEvent.log(bundle, "JigsawInstall_GuideDialog_onClick");
                JigsawInstallDialog.InstallListener installListener = jigsawInstallDialog.listener;
                if (installListener != null) {
                    installListener.onInstallClicked();
                }
                jigsawInstallDialog.dismissAllowingStateLoss();
                break;
            }
            case 5: {
                LogInDialog logInDialog = (LogInDialog)target;
                boolean isShowing = LogInDialog.isShowing;
                KotlinChecks.checkParam(logInDialog, "this$0");
                // The listener hears onLogInLater only when one was set, but the dialog is
                // dismissed either way.
                LogInDialog.LogInListener logInListener = logInDialog.listener;
                if (logInListener != null) {
                    logInListener.onLogInLater();
                }
                logInDialog.dismissAllowingStateLoss();
                break;
            }
            case 6: {
                PaintingFragment paintingFragment = (PaintingFragment)target;
                KotlinChecks.checkParam(paintingFragment, "this$0");
                // Scroll-to-top on the painting list. Case 12 uses the same event name, and the
                // page parameter tells them apart: module here, ranking there.
                paintingFragment.scrollToTop();
                AnalyticsTracker.AnalyticsEvent analyticsEvent = AnalyticsTracker.EVENT;
                Bundle bundle = BundleUtils.create("page", "module");
                analyticsEvent.log(bundle, "ScrollToTop_Button_onClick");
                break;
            }
            case 7: {
                BaseDialogFragment extraRewardDialog = (ExtraRewardDialog)target;
                int defaultId = ExtraRewardDialog.DEFAULT_ID;
                KotlinChecks.checkParam(extraRewardDialog, "this$0");
                extraRewardDialog.dismissAllowingStateLoss();
                break;
            }
            case 8: {
                DailyTaskFragment dailyTaskFragment = (DailyTaskFragment)target;
                KotlinChecks.checkParam(dailyTaskFragment, "this$0");
                // Forwards the click to the preview image, so both views share its click
                // behaviour. With no preview image the click does nothing.
                View previewImage = dailyTaskFragment.previewImage;
                if (previewImage != null) {
                    previewImage.performClick();
                    break;
                }
                break;
            }
            case 9: {
                PrincessEventFragment princessEventFragment = (PrincessEventFragment)target;
                KotlinChecks.checkParam(princessEventFragment, "this$0");
                // Close is ignored while an unlock is pending, so the fragment stays open until
                // hasPendingUnlock is false.
                if (!princessEventFragment.hasPendingUnlock) {
                    princessEventFragment.dismissAllowingStateLoss();
                    break;
                }
                break;
            }
            case 10: {
                BaseDialogFragment princessEventDialog = (PrincessEventDialog)target;
                int defaultState = PrincessEventDialog.DEFAULT_STATE;
                KotlinChecks.checkParam(princessEventDialog, "this$0");
                // Here the dismiss comes before the log, the reverse of case 2; both still run in
                // the same click.
                princessEventDialog.dismissAllowingStateLoss();
                AnalyticsTracker.AnalyticsEvent analyticsEvent = AnalyticsTracker.EVENT;
                Bundle bundle = BundleUtils.create("button", "close");
                analyticsEvent.log(bundle, "PrincessEvent_VideoDialog_onClick");
                break;
            }
            case 11: {
                PromotionStoreDialog promotionStoreDialog = (PromotionStoreDialog)target;
                KotlinChecks.checkParam(promotionStoreDialog, "this$0");
                // The product is looked up on every click, before the purchasing check, using the
                // same id string that goes into the PurchaseRequest.
                Merchandise merchandise = MerchandiseResolver.fromProductId("5.99usd_2000coins");
                // While a purchase is in progress the click does nothing at all, not even logging,
                // so repeated taps cannot start a second purchase.
                if (!promotionStoreDialog.isPurchasing) {
                    // A purchase starts only when the product resolved and is available; otherwise
                    // the click is still logged below.
                    if (merchandise != null && merchandise.available) {
                        promotionStoreDialog.startPurchase(new PurchaseRequest("5.99usd_2000coins", "inapp", merchandise));
                    }
                    AnalyticsTracker.AnalyticsEvent analyticsEvent = AnalyticsTracker.EVENT;
                    StringBuilder sb = new StringBuilder();
                    sb.append(promotionStoreDialog.pageName);
                    sb.append("_onClick");
                    // The event name is built from the dialog's page, so a pageName of
                    // "PromoStore" gives "PromoStore_onClick", logged with btn set to 5.99.
                    String eventName = sb.toString();
                    Bundle bundle = BundleUtils.create("btn", "5.99");
                    analyticsEvent.log(bundle, eventName);
                    break;
                }
                break;
            }
            case 12: {
                RankingFragment rankingFragment = (RankingFragment)target;
                KotlinChecks.checkParam(rankingFragment, "this$0");
                rankingFragment.scrollToTop();
                AnalyticsTracker.AnalyticsEvent analyticsEvent = AnalyticsTracker.EVENT;
                Bundle bundle = BundleUtils.create("page", "ranking");
                analyticsEvent.log(bundle, "ScrollToTop_Button_onClick");
                break;
            }
            case 13: {
                // Cases 13 and 14 only dismiss their dialogs, like cases 0, 3 and 7.
                BaseDialogFragment redeemConfirmDialog = (RedeemConfirmDialog)target;
                int defaultCount = RedeemConfirmDialog.DEFAULT_COUNT;
                KotlinChecks.checkParam(redeemConfirmDialog, "this$0");
                redeemConfirmDialog.dismissAllowingStateLoss();
                break;
            }
            case 14: {
                BaseDialogFragment removeMarkDialogFragment = (RemoveMarkDialogFragment)target;
                KotlinChecks.checkParam(removeMarkDialogFragment, "this$0");
                removeMarkDialogFragment.dismissAllowingStateLoss();
                break;
            }
            case 15: {
                RewardBreakDialog adsBreakDialog = (RewardBreakDialog)target;
                int tag = RewardBreakDialog.DEFAULT_COUNT;
                KotlinChecks.checkParam(adsBreakDialog, "this$0");
                // Claim button: ignored while the loading view is visible. Once it is hidden, the
                // claim listener, if any, is told to confirm and the claim is logged; the dialog
                // is not dismissed here.
                View loadingView = adsBreakDialog.loadingView;
                if (loadingView != null) {
                    if (loadingView.getVisibility() != View.VISIBLE) {
                        AdCallback claimListener = adsBreakDialog.claimListener;
                        if (claimListener != null) {
                            claimListener.onConfirm();
                        }
                        AnalyticsTracker.AnalyticsEvent analyticsEvent = AnalyticsTracker.EVENT;
                        Bundle bundle = BundleUtils.create("button", "Claim");
                        analyticsEvent.log(bundle, "AdsBreak_onClick");
                        break;
                    }
                    break;
                } else {
                    // A null loadingView is treated as an error: KotlinChecks.fail is called and,
                    // should it return, throw null raises a NullPointerException, so this path
                    // never ends normally.
                    KotlinChecks.fail("loadingView");
                    throw null;
                }
            }
            case 16: {
                WelcomeOldUserDialog welcomeOldUserDialog = (WelcomeOldUserDialog)target;
                int defaultValue = WelcomeOldUserDialog.DEFAULT_VALUE;
                KotlinChecks.checkParam(welcomeOldUserDialog, "this$0");
                // getActivity is null when the dialog has no host activity. In that case the
                // reward dialog is skipped, but the close is still logged and this dialog is still
                // dismissed.
                FragmentActivity activity = welcomeOldUserDialog.getActivity();
                FragmentManager supportFragmentManager;
                if (!(activity == null || (supportFragmentManager = activity.getSupportFragmentManager()) == null)) {
                    // The follow-up ExtraRewardDialog is shown on the activity's fragment manager
                    // rather than through this dialog, which is dismissed right after.
                    new ExtraRewardDialog().show(supportFragmentManager, "oldUserRewardDialog");
                }
                AnalyticsTracker.AnalyticsEvent analyticsEvent = AnalyticsTracker.EVENT;
                Pair[] pairs = new Pair[1];
                pairs[0] = new Pair<>("button", "close");
                // Builds a one-entry Bundle holding button=close through the androidx bundleOf
                // helper.
                Bundle bundle = BundleKt.bundleOf(pairs);
                analyticsEvent.log(bundle, "Reward_Pop_onClick");
                welcomeOldUserDialog.dismissAllowingStateLoss();
                break;
            }
            case 17: {
                AppTransferDialog appTransferDialog = (AppTransferDialog)target;
                KotlinChecks.checkParam(appTransferDialog, "this$0");
                // The listener is called unconditionally, so it must be set before the dialog can
                // be clicked. The event then records the dialog's type and app strings.
                appTransferDialog.listener.onConfirm();
                AnalyticsTracker.AnalyticsEvent analyticsEvent = AnalyticsTracker.EVENT;
                Bundle bundle = new Bundle();
                bundle.putString("type", appTransferDialog.type);
                bundle.putString("app", appTransferDialog.app);
                analyticsEvent.log(bundle, "AppTransfer_Dialog_onClick");
                break;
            }
            case 18: {
                ConstellationsRewardTaskAnimationView constellationsRewardTaskAnimationView = (ConstellationsRewardTaskAnimationView)target;
                int defaultDuration = ConstellationsRewardTaskAnimationView.DEFAULT_DURATION;
                KotlinChecks.checkParam(constellationsRewardTaskAnimationView, "this$0");
                // Runs the finish callback first, if one is set, then logs the color button with
                // the task id as cardName.
                kotlin.jvm.functions.Function0<Unit> callback = constellationsRewardTaskAnimationView.onFinished;
                if (callback != null) {
                    callback.invoke();
                }
                AnalyticsTracker.AnalyticsEvent analyticsEvent = AnalyticsTracker.EVENT;
                Bundle bundle = BundleUtils.create("button", "color");
                PaintingTaskBrief taskBrief = constellationsRewardTaskAnimationView.taskBrief;
                String cardName;
                // A missing task brief and a null id both fall back to an empty cardName, so the
                // key is always present in the event.
                if (taskBrief == null || (cardName = taskBrief.getId()) == null) {
                    cardName = "";
                }
                bundle.putString("cardName", cardName);
                analyticsEvent.log(bundle, "GachaEvent_GetImageDialog_onClick");
                break;
            }
            case 19: {
                DailyDetailAdapter dailyDetailAdapter = (DailyDetailAdapter)target;
                int defaultFlag = DailyDetailAdapter.DEFAULT_FLAG;
                KotlinChecks.checkParam(dailyDetailAdapter, "this$0");
                // Tells the adapter's listener that the view was dismissed; without a listener the
                // click does nothing.
                DailyDetailAdapter.PagingListener pagingListener = dailyDetailAdapter.actionListener;
                if (pagingListener != null) {
                    pagingListener.onDismissed();
                    break;
                }
                break;
            }
            case 20: {
                EasterCheckInDayView easterCheckInDayView = (EasterCheckInDayView)target;
                int defaultDay = EasterCheckInDayView.DEFAULT_DAY;
                KotlinChecks.checkParam(easterCheckInDayView, "this$0");
                // State 0 reports onDayClick with false and state 2 with true. Any other state, or
                // a missing listener, ignores the click.
                int state = easterCheckInDayView.state;
                if (state != 0) {
                    if (state == 2) {
                        EasterCheckInDayView.OnDayClickListener onDayClickListener = easterCheckInDayView.listener;
                        if (onDayClickListener != null) {
                            onDayClickListener.onDayClick(easterCheckInDayView, true);
                            break;
                        }
                    }
                } else {
                    EasterCheckInDayView.OnDayClickListener onDayClickListener = easterCheckInDayView.listener;
                    if (onDayClickListener != null) {
                        onDayClickListener.onDayClick(easterCheckInDayView, false);
                        break;
                    }
                }
                break;
            }
            case 21: {
                GifGalleryDialog gifGalleryDialog = (GifGalleryDialog)target;
                KotlinChecks.checkParam(gifGalleryDialog, "this$0");
                List<GifInfo> gifs = gifGalleryDialog.gifs;
                // When getOrNull yields null for the current position, the click does nothing and
                // nothing is logged.
                GifInfo gifInfo = CollectionUtils.getOrNull(gifGalleryDialog.position, gifs);
                if (gifInfo != null) {
                    // The type picks the listener call: 1 plays, 2 opens a folder by reference and
                    // parent key, 3 opens a URL, 11 opens a theme, and 16, 17 and 18 open a
                    // reference, detail or recommendation by reference key. Any other type returns
                    // at once, skipping the analytics below.
                    int gifType = gifInfo.getGifType();
                    if (gifType != 1) {
                        if (gifType != 2) {
                            if (gifType != 3) {
                                if (gifType != 11) {
                                    switch (gifType) {
                                        case 16: {
                                            GifGalleryDialog.GifActionListener gifActionListener = gifGalleryDialog.listener;
                                            if (gifActionListener != null) {
                                                gifActionListener.onOpenReference(gifInfo.getReferenceKey());
                                            }
                                            break;
                                        }
                                        case 17: {
                                            GifGalleryDialog.GifActionListener gifActionListener = gifGalleryDialog.listener;
                                            if (gifActionListener != null) {
                                                gifActionListener.onOpenDetail(gifInfo.getReferenceKey());
                                            }
                                            break;
                                        }
                                        case 18: {
                                            GifGalleryDialog.GifActionListener gifActionListener = gifGalleryDialog.listener;
                                            if (gifActionListener != null) {
                                                gifActionListener.onOpenRecommend(gifInfo.getReferenceKey());
                                            }
                                            break;
                                        }
                                        default:
                                            return;
                                    }
                                } else {
                                    GifGalleryDialog.GifActionListener gifActionListener = gifGalleryDialog.listener;
                                    if (gifActionListener != null) {
                                        // The theme fields are read through gifInfo.getTheme() on
                                        // each call, so a type 11 item needs a non-null theme when
                                        // a listener is set.
                                        gifActionListener.onOpenTheme(gifInfo.getTheme().getTitle(), gifInfo.getTheme().getSwapUrl(), gifInfo.getTheme().getBannerImg2(), gifInfo.getTheme().getBrief(), gifInfo.getTheme().getDescription());
                                    }
                                }
                            } else {
                                GifGalleryDialog.GifActionListener gifActionListener = gifGalleryDialog.listener;
                                if (gifActionListener != null) {
                                    gifActionListener.onOpenUrl(gifInfo.getUrl());
                                }
                            }
                        } else {
                            GifGalleryDialog.GifActionListener gifActionListener = gifGalleryDialog.listener;
                            if (gifActionListener != null) {
                                gifActionListener.onOpenFolder(gifInfo.getReferenceKey(), gifInfo.getParentKey());
                            }
                        }
                    } else {
                        GifGalleryDialog.GifActionListener gifActionListener = gifGalleryDialog.listener;
                        if (gifActionListener != null) {
                            gifActionListener.onPlayGif();
                        }
                    }
                    // Reached for the seven handled types even when no listener is set, and logs
                    // the item's id as gifKey.
                    AnalyticsTracker.AnalyticsEvent analyticsEvent = AnalyticsTracker.EVENT;
                    Bundle bundle = new Bundle();
                    bundle.putString("gifKey", gifInfo.getId());
                    analyticsEvent.log(bundle, "Gallery_Gif_onClick");
                    break;
                }
                break;
            }
            case 22: {
                // Here the target is itself a click listener: the same view is forwarded to it,
                // then a banner click of type noads is logged.
                View.OnClickListener clickListener = (View.OnClickListener)target;
                int defaultType = BannerAdapter.BannerViewHolder.DEFAULT_TYPE;
                KotlinChecks.checkParam(clickListener, "$clickListener");
                clickListener.onClick(view);
                AnalyticsTracker.AnalyticsEvent analyticsEvent = AnalyticsTracker.EVENT;
                Bundle bundle = BundleUtils.create("type", "noads");
                analyticsEvent.log(bundle, "Gallery_Banner_onClick");
                break;
            }
            case 23: {
                TaskListAdapter.Task task = (TaskListAdapter.Task)target;
                int defaultDelay = TaskListAdapter.Settings.DEFAULT_DELAY;
                // Unlike the other cases, the task is only null-checked, and a null target makes
                // the click do nothing.
                if (task != null) {
                    task.run();
                    break;
                }
                break;
            }
            case 24: {
                RankingAdapter.RankingItemHolder rankingItemHolder = (RankingAdapter.RankingItemHolder)target;
                int defaultPosition = RankingAdapter.RankingItemHolder.DEFAULT_POSITION;
                KotlinChecks.checkParam(rankingItemHolder, "this$0");
                // Reports the bound item with true only when both the item and the listener are
                // set.
                RankingItem rankingItem = rankingItemHolder.item;
                if (rankingItem != null) {
                    RankingAdapter.RankingItemListener rankingItemListener = rankingItemHolder.listener;
                    if (rankingItemListener != null) {
                        rankingItemListener.onItemClick(rankingItem, true);
                        break;
                    }
                }
                break;
            }
            case 25: {
                SubscribeDesignerButton subscribeDesignerButton = (SubscribeDesignerButton)target;
                int defaultId = SubscribeDesignerButton.DEFAULT_ID;
                KotlinChecks.checkParam(subscribeDesignerButton, "this$0");
                // Acts as an unsubscribe. With a designer id set, the id is dropped from the
                // locally stored set and an unsubscribe request is sent. updateState runs
                // afterwards whether or not an id was set.
                String designerId = subscribeDesignerButton.designerId;
                if (designerId != null) {
                    Context context = subscribeDesignerButton.getContext();
                    KotlinChecks.checkValue(context, "context");
                    HashSet idSet = PrefUtils.getStringSet(context, "prefSubscribeDesignerIdSet");
                    // The preference set is rewritten only when it held the id. For a designer not
                    // in the set, the stored preference stays untouched, but the request below is
                    // still sent.
                    if (CollectionUtils.contains(idSet, subscribeDesignerButton.designerId)) {
                        idSet.remove(designerId);
                        Context saveContext = subscribeDesignerButton.getContext();
                        KotlinChecks.checkValue(saveContext, "context");
                        PrefUtils.putStringSet(saveContext, "prefSubscribeDesignerIdSet", idSet);
                    }
                    String requestDesignerId = subscribeDesignerButton.designerId;
                    if (requestDesignerId != null) {
                        Context requestContext = subscribeDesignerButton.getContext();
                        KotlinChecks.checkValue(requestContext, "context");
                        // designerId is read again before the request, and the request is made
                        // only if it is still non-null.
                        String userKey = DimensionUtils.getUserKey(requestContext);
                        Log2.info("SubscribeDesignerButton", "requestUnsubscribe " + userKey + " " + requestDesignerId);
                        SubscribeApi subscribeApi;
                        // The API instance is fetched from the shared RequestManager while holding
                        // its lock, then used outside the lock.
                        synchronized (RequestManager.LOCK) {
                            subscribeApi = (SubscribeApi) RequestManager.subscribeApi.getValue();
                        }
                        // enqueue sends the call asynchronously with a new Assertions object as
                        // its callback, so updateState below does not wait for the response.
                        subscribeApi.unsubscribe(userKey, requestDesignerId).enqueue(new Assertions());
                    }
                }
                subscribeDesignerButton.updateState();
                break;
            }
            case 26:
                // Cases 26 to 28 and the default pass the target and the view to static methods of
                // the library classes the target is cast to.
                SmaatoSdkViewDelegate.b((SmaatoSdkViewDelegate) this.target, view);
                return;
            case 27:
                PlayerControlView.a((PlayerControlView) this.target, view);
                return;
            case 28:
                PlayerControlView.h.f((PlayerControlView.h) this.target, view);
                return;
            default:
                // Every id outside 0 to 28 lands here, so the target must then be a
                // CloseableContainer.
                CloseableContainer.a((CloseableContainer) this.target, view);
        }
    }
}
