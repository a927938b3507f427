/*
 * Routes many unrelated button clicks through one View.OnClickListener. The constructor stores a
 * target object and an integer kind, and onClick switches on the kind, casts the target to the
 * type that kind expects and runs that screen's click logic. Kinds 0–6 hand the click to handlers
 * in the ad and media libraries, and 9–28 act on the app's activities and dialog fragments. Every
 * other kind, 7 and 8 included, runs the default branch. The three static helpers at the end log
 * the call, pass the intent to BrandSafetyUtils.detectAdClick and then start the activity, so
 * launches made from onClick go through them.
 */
package com.ixvonix.lib;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.color.by.numbers.coloring.events.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.norsalix.art.activity.BadgeQuestActivity;
import com.norsalix.art.activity.BasePromotionActivity;
import com.norsalix.art.activity.ChristmasPromotionStoreActivity;
import com.norsalix.art.activity.CoinBonusActivity;
import com.norsalix.art.activity.DialogStylePromotionStoreActivity;
import com.norsalix.art.activity.DiamondRewardFinishActivity;
import com.norsalix.art.activity.HalloweenPromotionActivity;
import com.norsalix.art.activity.HalloweenPromotionStoreActivity;
import com.norsalix.art.activity.HintsStoreActivity;
import com.norsalix.art.activity.LogInActivity;
import com.norsalix.art.activity.Merchandise;
import com.norsalix.art.activity.ModuleEventColorNextActivity;
import com.norsalix.art.activity.PuzzleEventActivity;
import com.norsalix.art.activity.SearchActivity;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.List;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick. It is final, so the kind given at construction decides
     * what every later click on the view does.
     */
    public final int clickKind;
    /**
     * Must be an instance of the type that clickKind's branch casts to. A mismatch is only found
     * when the user clicks, and then the cast throws ClassCastException.
     */
    public final Object target;

    /**
     * The target comes first and the kind second, the opposite of the field order, so callers must
     * pass the arguments in this order.
     */
    public ClickDispatcher(Object target, int clickKind) {
        this.clickKind = clickKind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every case ends with return, or in case 2 with break, so no branch falls through into
        // the next. Kinds that have no case of their own, such as 7, 8 or anything above 28, reach
        // default and are cast to EventUnlockedGuideDialog.
        switch (clickKind) {
            case 0:
                // Kinds 0, 1, 2, 3 and 6 only forward the target, and for most of them the clicked
                // view too, to a static method of the target's own class, so their behaviour lives
                // entirely in those classes.
                com.applovin.impl.mediation.debugger.ui.testmode.a.b((com.applovin.impl.mediation.debugger.ui.testmode.a) target, view);
                return;
            case 1:
                MaxNativeAdView.b((MaxNativeAd) target, view);
                return;
            case 2:
                com.chartboost.sdk.impl.e6.a((com.chartboost.sdk.impl.e6) target, view);
                break;
            case 3:
                com.google.android.exoplayer2.ui.d.a((com.google.android.exoplayer2.ui.d) target);
                return;
            case 4: {
                com.google.android.exoplayer2.ui.d.i adapter = (com.google.android.exoplayer2.ui.d.i) target;
                // The player is read from the enclosing object's j0 field. When it is null the
                // click does nothing at all, not even the dismissal further down.
                Player player = adapter.this$0$.j0;
                if (player != null) {
                    TrackSelectionParameters trackSelectionParameters = player.getTrackSelectionParameters();
                    // Clearing the overrides for track type 3, which is ExoPlayer's text track
                    // type, and ignoring every text selection flag except forced means that only
                    // forced text tracks can still be picked automatically. The rest of the
                    // current parameters are kept by buildUpon.
                    adapter.this$0$.j0.setTrackSelectionParameters(
                            trackSelectionParameters.buildUpon().clearOverridesOfType(3).setIgnoredTextSelectionFlags(~C.SELECTION_FLAG_FORCED).build());
                    // This runs only after the new parameters have been applied, so m on the
                    // enclosing object is dismissed only when a player was there to change.
                    adapter.this$0$.m.dismiss();
                }
                return;
            }
            case 5:
                ((ViewClickHandler) target).onClick(view);
                return;
            case 6:
                com.inmobi.media.b2.a((com.inmobi.media.b2) target, view);
                return;
            case 9: {
                BadgeQuestActivity badgeQuestActivity = (BadgeQuestActivity) target;
                int initMarker = BadgeQuestActivity.INIT_MARKER;
                KotlinChecks.checkNotNullParameter(badgeQuestActivity, "this$0");
                ViewPager viewPager = badgeQuestActivity.pager;
                if (viewPager != null) {
                    // When page 1 is already showing the click is a no-op. Otherwise the pager
                    // moves to page 1 with a smooth scroll, the true argument.
                    if (viewPager.getCurrentItem() != 1) {
                        ViewPager vp = badgeQuestActivity.pager;
                        if (vp != null) {
                            vp.setCurrentItem(1, true);
                            return;
                        } else {
                            // When pager is not set, the branch ends in an exception. The helper
                            // is meant to throw, and if it ever returned, throw null would raise a
                            // NullPointerException. The same pattern is used for every
                            // lateinit-style field in this method.
                            KotlinChecks.throwUninitializedPropertyAccessException("pager");
                            throw null;
                        }
                    } else {
                        return;
                    }
                } else {
                    KotlinChecks.throwUninitializedPropertyAccessException("pager");
                    throw null;
                }
            }
            case 10: {
                ChristmasPromotionStoreActivity christmasPromotionStoreActivity = (ChristmasPromotionStoreActivity) target;
                int initMarker = ChristmasPromotionStoreActivity.INIT_MARKER;
                KotlinChecks.checkNotNullParameter(christmasPromotionStoreActivity, "this$0");
                // Picks the monthly plan in priority order. The discount test variant needs both
                // the test flag and newEventTabEnabled, the plain discount needs only its own
                // flag, and everything else gets MONTHLY. For example, with the test flag on,
                // newEventTabEnabled false and the discount flag on, the result is
                // MONTHLY_DISCOUNT.
                PlanType type = FeatureFlags.isDiscountTestEnabled() && BasePromotionActivity.newEventTabEnabled ? PlanType.MONTHLY_DISCOUNT_TEST
                        : FeatureFlags.isDiscountEnabled() ? PlanType.MONTHLY_DISCOUNT : PlanType.MONTHLY;
                christmasPromotionStoreActivity.selectPlan(type);
                return;
            }
            case 11: {
                FragmentActivity coinBonusActivity = (CoinBonusActivity) target;
                KotlinChecks.checkNotNullParameter(coinBonusActivity, "this$0");
                // The promotion dialog is shown only when canShow allows it for this activity. The
                // store click on the next lines is logged either way.
                if (com.norsalix.art.activity.fragment.PromotionStoreDialog.Companion.canShow(coinBonusActivity)) {
                    FragmentManager supportFragmentManager = coinBonusActivity.getSupportFragmentManager();
                    FragmentHelper.showDialog(supportFragmentManager, "supportFragmentManager", "finish", supportFragmentManager,
                            "promotion_store_dialog");
                }
                AnalyticsTracker.logEvent("Library_DiamondStore_onClick");
                return;
            }
            case 12: {
                DialogStylePromotionStoreActivity dialogStylePromotionStoreActivity = (DialogStylePromotionStoreActivity) target;
                int initMarker = DialogStylePromotionStoreActivity.INIT_MARKER;
                KotlinChecks.checkNotNullParameter(dialogStylePromotionStoreActivity, "this$0");
                // The cancel is logged before finish(), so the event is recorded while the
                // activity is still active.
                dialogStylePromotionStoreActivity.logCancelClick();
                dialogStylePromotionStoreActivity.finish();
                return;
            }
            case 13: {
                DiamondRewardFinishActivity diamondRewardFinishActivity = (DiamondRewardFinishActivity) target;
                int initMarker = DiamondRewardFinishActivity.DIAMOND_MODE_INDEX;
                KotlinChecks.checkNotNullParameter(diamondRewardFinishActivity, "this$0");
                // The same button either closes the window, once the reward is claimed, or claims
                // rewardCount. Both outcomes log the same event, with btn set to "cancel".
                if (diamondRewardFinishActivity.claimed) {
                    diamondRewardFinishActivity.finish();
                } else {
                    diamondRewardFinishActivity.claimReward(diamondRewardFinishActivity.rewardCount);
                }
                AnalyticsTracker.EventLogger tracker = AnalyticsTracker.INSTANCE;
                // The event name is built from the activity's analyticsPrefix and the fixed
                // suffix, so each screen that sets a different prefix reports under its own name.
                String eventName = StringUtils.appendAndBuild(new StringBuilder(), diamondRewardFinishActivity.analyticsPrefix, "_RewardsWindow_onClick");
                Bundle bundle = BundleUtils.bundleOf("btn", "cancel");
                tracker.logEvent(bundle, eventName);
                return;
            }
            case 14: {
                HalloweenPromotionActivity halloweenPromotionActivity = (HalloweenPromotionActivity) target;
                boolean initMarker = HalloweenPromotionActivity.shownInSession;
                KotlinChecks.checkNotNullParameter(halloweenPromotionActivity, "this$0");
                // Clicks are ignored while the screen is loading or a purchase is already pending,
                // which stops one tap sequence from starting two purchases.
                if (!halloweenPromotionActivity.isLoading() && !halloweenPromotionActivity.purchasePending) {
                    PlanInitializer planInitializer = PlanInitializer.INSTANCE;
                    String sku = PlanInitializer.Companion.getPromotionSku();
                    // When the promotion SKU resolves to no Merchandise, nothing is bought and
                    // nothing is logged. Otherwise the purchase is always requested as type
                    // "inapp", whatever the SKU is.
                    Merchandise merchandise = MerchandiseResolver.fromProductId(sku);
                    if (merchandise != null) {
                        halloweenPromotionActivity.onSkuPurchased(new PurchaseRequest(sku, "inapp", merchandise), null);
                        return;
                    }
                    return;
                }
                return;
            }
            case 15: {
                HalloweenPromotionStoreActivity halloweenPromotionStoreActivity = (HalloweenPromotionStoreActivity) target;
                int initMarker = HalloweenPromotionStoreActivity.DEFAULT_FLAG;
                KotlinChecks.checkNotNullParameter(halloweenPromotionStoreActivity, "this$0");
                // Uses the same loading and pending-purchase guard as the other promotion screen.
                // When it blocks a click, not even the analytics event is sent.
                if (!halloweenPromotionStoreActivity.isLoading() && !halloweenPromotionStoreActivity.purchasePending) {
                    PlanType planType = halloweenPromotionStoreActivity.mSelectedPlan;
                    if (planType == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("mSelectedPlan");
                        throw null;
                    }
                    // mSelectedPlan is read and null-checked again before each use below. The code
                    // does not keep one local copy across the analytics call.
                    String selectedSku = planType.sku;
                    // Maps the selected SKU to the button label reported to analytics
                    String buttonText;
                    // Several SKUs share one label, and any SKU not listed becomes "unknown". For
                    // example, "4.99usd_week_discount" and "4.99usd_week" both report "week", and
                    // "39.99usd_year_xmas" reports "year".
                    switch (selectedSku) {
                        case "5.99usd_50hints":
                            buttonText = "50hints";
                            break;
                        case "4.99usd_unlimitedhint":
                            buttonText = "unlimitedHints";
                            break;
                        case "9.99usd_unlimitedhints":
                            buttonText = "unlimitedHints";
                            break;
                        case "4.99usd_week":
                            buttonText = "week";
                            break;
                        case "4.99usd_week_discount":
                            buttonText = "week";
                            break;
                        case "5.99usd_month_discount":
                            buttonText = "month";
                            break;
                        case "6.99usd_unlimitedhints_xmas":
                            buttonText = "unlimitedHints";
                            break;
                        case "19.99usd_quarter_subscription":
                            buttonText = "quarter";
                            break;
                        case "89.99usd_year":
                            buttonText = "year";
                            break;
                        case "59.99usd_year_discount":
                            buttonText = "year";
                            break;
                        case "39.99usd_year_xmas":
                            buttonText = "year";
                            break;
                        case "9.99_unlimitedhints":
                            buttonText = "unlimitedHints";
                            break;
                        case "9.99usd_year_discount":
                            buttonText = "year";
                            break;
                        case "1.99usd_12hints":
                            buttonText = "12hints";
                            break;
                        case "3.99usd_unlimitedhints":
                            buttonText = "unlimitedHints";
                            break;
                        case "12.99_monthly_subscribe":
                            buttonText = "month";
                            break;
                        case "12.99usd_month":
                            buttonText = "month";
                            break;
                        default:
                            buttonText = "unknown";
                            break;
                    }
                    AnalyticsTracker.EventLogger tracker = AnalyticsTracker.INSTANCE;
                    Bundle bundle = BundleUtils.bundleOf("btn_text", buttonText);
                    // The store click is logged before the SKU is resolved, so it is counted even
                    // when the purchase below is not started.
                    tracker.logEvent(bundle, "HintStore_onClick");
                    PlanType planType2 = halloweenPromotionStoreActivity.mSelectedPlan;
                    if (planType2 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("mSelectedPlan");
                        throw null;
                    }
                    // The purchase starts only when the selected plan's SKU maps to a Merchandise.
                    // Unlike the other promotion screen, it passes the plan's own skuType instead
                    // of a fixed "inapp".
                    Merchandise merchandise = MerchandiseResolver.fromProductId(planType2.sku);
                    if (merchandise != null) {
                        PlanType planType3 = halloweenPromotionStoreActivity.mSelectedPlan;
                        if (planType3 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("mSelectedPlan");
                            throw null;
                        }
                        String sku = planType3.sku;
                        String skuType = planType3.skuType;
                        halloweenPromotionStoreActivity.onSkuPurchased(new PurchaseRequest(sku, skuType, merchandise), null);
                    }
                }
                return;
            }
            case 16: {
                HintsStoreActivity hintsStoreActivity = (HintsStoreActivity) target;
                int initMarker = HintsStoreActivity.defaultCode;
                KotlinChecks.checkNotNullParameter(hintsStoreActivity, "this$0");
                // Same order as the other dialog-style store: log the cancel, then finish.
                hintsStoreActivity.logCancelClick();
                hintsStoreActivity.finish();
                return;
            }
            case 17: {
                LogInActivity loginActivity = (LogInActivity) target;
                int initMarker = LogInActivity.INIT_MARKER;
                KotlinChecks.checkNotNullParameter(loginActivity, "this$0");
                // requestCode is set right here, so the result-returning launch below is the path
                // taken. Whatever handles the sign-in result has to look for 9002.
                Integer requestCode = 9002;
                GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
                // Starts from the default sign-in options and also asks for an ID token for the
                // default_web_client_id string resource and for the user's email address.
                GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(defaultOptions)
                        .requestIdToken(loginActivity.getString(R.string.default_web_client_id)).requestEmail().build();
                KotlinChecks.checkNotNullExpressionValue(signInOptions, "Builder(GoogleSignInOpti\u2026il()\n            .build()");
                GoogleSignInClient client = GoogleSignIn.getClient(loginActivity, signInOptions);
                Intent intent = null;
                // When either the client or its sign-in intent is null, the click does nothing and
                // no error is shown.
                if (client != null) {
                    intent = client.getSignInIntent();
                }
                if (intent != null) {
                    if (requestCode != null) {
                        safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(loginActivity,
                                intent, requestCode);
                    } else {
                        safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(loginActivity, intent);
                    }
                }
                return;
            }
            case 18: {
                Activity activity = (ModuleEventColorNextActivity) target;
                int initMarker = ModuleEventColorNextActivity.INIT_MARKER;
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                // The button only closes this activity.
                activity.finish();
                return;
            }
            case 19: {
                PuzzleEventActivity puzzleEventActivity = (PuzzleEventActivity) target;
                int initMarker = PuzzleEventActivity.INITIAL_INDEX;
                KotlinChecks.checkNotNullParameter(puzzleEventActivity, "this$0");
                // All of the behaviour lives in the activity's onPosterClick.
                puzzleEventActivity.onPosterClick();
                return;
            }
            case 20: {
                SearchActivity searchActivity = (SearchActivity) target;
                int initMarker = SearchActivity.INIT_MARKER;
                KotlinChecks.checkNotNullParameter(searchActivity, "this$0");
                AppCompatEditText appCompatEditText = searchActivity.etSearchView;
                if (appCompatEditText != null) {
                    // Clears the query, moves focus to the field and then opens the keyboard on
                    // it. Each step reads etSearchView again and fails with an exception if it is
                    // not set.
                    appCompatEditText.setText("", TextView.BufferType.NORMAL);
                    AppCompatEditText appCompatEditText2 = searchActivity.etSearchView;
                    if (appCompatEditText2 != null) {
                        appCompatEditText2.requestFocus();
                        AppCompatEditText appCompatEditText3 = searchActivity.etSearchView;
                        if (appCompatEditText3 != null) {
                            Object systemService = searchActivity.getSystemService("input_method");
                            // When the system service is missing or is not an InputMethodManager,
                            // the text is still cleared and focused, and only the keyboard is left
                            // hidden.
                            InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                            if (inputMethodManager != null) {
                                inputMethodManager.showSoftInput(appCompatEditText3, 0);
                                return;
                            }
                            return;
                        }
                        KotlinChecks.throwUninitializedPropertyAccessException("etSearchView");
                        throw null;
                    }
                    KotlinChecks.throwUninitializedPropertyAccessException("etSearchView");
                    throw null;
                }
                KotlinChecks.throwUninitializedPropertyAccessException("etSearchView");
                throw null;
            }
            case 21: {
                com.norsalix.art.activity.fragment.UnlockDialogFragment unlockDialog = (com.norsalix.art.activity.fragment.UnlockDialogFragment) target;
                int initMarker = com.norsalix.art.activity.fragment.UnlockDialogFragment.INIT_MARKER;
                KotlinChecks.checkNotNullParameter(unlockDialog, "this$0");
                // For an already unlocked item the button means apply. The listener is optional,
                // but the "apply" event is logged whether or not a listener is set.
                if (unlockDialog.unlocked) {
                    com.norsalix.art.activity.fragment.UnlockDialogFragment.Listener unlockListener = unlockDialog.listener;
                    if (unlockListener != null) {
                        unlockListener.onApply();
                    }
                    AnalyticsTracker.EventLogger tracker = AnalyticsTracker.INSTANCE;
                    String eventName = com.norsalix.art.activity.fragment.UnlockDialogFragment.getEventName(unlockDialog.unlocked, true);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", unlockDialog.from);
                    bundle.putString("btn_text", "apply");
                    tracker.logEvent(bundle, eventName);
                } else {
                    // Without a host activity no ad is shown or loaded, yet the "watch" event
                    // below is still logged.
                    FragmentActivity hostActivity = unlockDialog.getActivity();
                    if (hostActivity != null) {
                        com.norsalix.art.ad.AdManager adManager = com.norsalix.art.ad.AdManager.INSTANCE;
                        // Two ad paths exist: the rewarded-ad cache keyed by "unlock", or the
                        // dialog's own adUnits list. Each click creates a fresh RewardState,
                        // shared only by that click's listener.
                        if (com.norsalix.art.ad.AdManager.isRewardedFlowEnabled("unlock")) {
                            RewardState rewardState = new RewardState();
                            UnlockRewardListener rewardListener = new UnlockRewardListener(unlockDialog, rewardState, hostActivity);
                            // When an ad is cached, the listener is attached before show() so that
                            // it receives that ad's callbacks. When none is cached, a load starts,
                            // the listener is attached, a timeout timer runs and the dialog enters
                            // its loading state until one of them reports back.
                            if (RewardedAdCache.isReady("unlock")) {
                                RewardedAdCache.setListener(rewardListener, "unlock");
                                RewardedAdLoader.show("unlock", false, 6);
                            } else {
                                RewardedAdLoader.load(hostActivity, "unlock", false, 12);
                                RewardedAdCache.setListener(rewardListener, "unlock");
                                new UnlockTimeoutTimer(unlockDialog, hostActivity).start();
                                unlockDialog.setLoading(true);
                            }
                        } else {
                            RewardState rewardState = new RewardState();
                            List<AdPlacement> adUnits = unlockDialog.adUnits;
                            UnlockAdListener adListener = new UnlockAdListener(unlockDialog, rewardState, hostActivity);
                            // Mirrors the rewarded path using the dialog's adUnits: show at once
                            // when an ad is ready, otherwise load it, start UnlockAdTimeoutTimer
                            // with the same listener and show loading.
                            if (com.norsalix.art.ad.AdManager.isAdReady(hostActivity, adUnits)) {
                                com.norsalix.art.ad.AdManager.showAd(hostActivity, "unlock", adUnits, adListener);
                            } else {
                                com.norsalix.art.ad.AdManager.loadAd(hostActivity, "unlock", adUnits);
                                new UnlockAdTimeoutTimer(unlockDialog, hostActivity, adUnits, adListener).start();
                                unlockDialog.setLoading(true);
                            }
                        }
                    }
                    AnalyticsTracker.EventLogger tracker = AnalyticsTracker.INSTANCE;
                    // getEventName gets the same arguments as in the apply branch. Only the
                    // "btn_text" value, "watch" instead of "apply", tells the two clicks apart.
                    String eventName = com.norsalix.art.activity.fragment.UnlockDialogFragment.getEventName(unlockDialog.unlocked, true);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", unlockDialog.from);
                    bundle.putString("btn_text", "watch");
                    tracker.logEvent(bundle, eventName);
                }
                return;
            }
            case 22: {
                com.norsalix.art.activity.fragment.BadgeQuestDetailDialog badgeQuestDetailDialog = (com.norsalix.art.activity.fragment.BadgeQuestDetailDialog) target;
                KotlinChecks.checkNotNullParameter(badgeQuestDetailDialog, "this$0");
                Context context = badgeQuestDetailDialog.getContext();
                // Without a context the click does nothing, so the activity is not opened and no
                // event is logged.
                if (context != null) {
                    int initMarker = BadgeQuestActivity.INIT_MARKER;
                    // Opens the badge page through the helper below, so the launch is logged and
                    // checked like the other starts. The true flag is passed to newIntent
                    // unchanged.
                    safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(badgeQuestDetailDialog,
                            BadgeQuestActivity.Companion.newIntent(context, true));
                    AnalyticsTracker.logEvent("BadgePage_PopUps_ViewMyBadge_onClick");
                    View contentView = badgeQuestDetailDialog.contentView;
                    if (contentView != null) {
                        // Posting on contentView runs DeferredAction 500 ms later on the UI
                        // thread, after the launch has begun. When contentView is null that
                        // follow-up step is skipped.
                        contentView.postDelayed(new DeferredAction(badgeQuestDetailDialog, 7), 500L);
                        return;
                    }
                    return;
                }
                return;
            }
            case 23: {
                com.norsalix.art.activity.fragment.CalendarGuideDialog calendarGuideDialog = (com.norsalix.art.activity.fragment.CalendarGuideDialog) target;
                int initMarker = com.norsalix.art.activity.fragment.CalendarGuideDialog.DEFAULT_VALUE;
                KotlinChecks.checkNotNullParameter(calendarGuideDialog, "this$0");
                AnalyticsTracker.EventLogger tracker = AnalyticsTracker.INSTANCE;
                Bundle bundle = BundleUtils.bundleOf("Button", "View calendar");
                tracker.logEvent(bundle, "daily_GuideDialog_onClick");
                // The event is logged and the optional listener told before dismissing.
                // dismissAllowingStateLoss does not throw if the host's state has already been
                // saved.
                GuideDialogListener dismissListener = calendarGuideDialog.dismissListener;
                if (dismissListener != null) {
                    dismissListener.onViewCalendar();
                }
                calendarGuideDialog.dismissAllowingStateLoss();
                return;
            }
            case 24: {
                com.norsalix.art.activity.fragment.TipDialog.Callback callback = (com.norsalix.art.activity.fragment.TipDialog.Callback) target;
                int initMarker = com.norsalix.art.activity.fragment.TipDialog.Companion.INIT_MARKER;
                // This is the only branch that accepts a null target, and then the click does
                // nothing.
                if (callback != null) {
                    callback.onConfirm();
                    return;
                }
                return;
            }
            case 25: {
                com.norsalix.art.activity.fragment.CardEventUseCouponDialogFragment unlockDialog = (com.norsalix.art.activity.fragment.CardEventUseCouponDialogFragment) target;
                com.norsalix.art.activity.fragment.CardEventUseCouponDialogFragment.Companion companion = com.norsalix.art.activity.fragment.CardEventUseCouponDialogFragment.Companion;
                KotlinChecks.checkNotNullParameter(unlockDialog, "this$0");
                com.norsalix.art.activity.fragment.CardEventUseCouponDialogFragment.CouponDialogListener unlockListener = unlockDialog.listener;
                // The listener is told to continue before the dialog is dismissed. The event
                // logged afterwards is named "CardEvent_UnlockDialog_show" and carries button
                // "continue".
                if (unlockListener != null) {
                    unlockListener.onContinue();
                }
                unlockDialog.dismissAllowingStateLoss();
                AnalyticsTracker.EventLogger tracker = AnalyticsTracker.INSTANCE;
                Bundle bundle = BundleUtils.bundleOf("button", "continue");
                tracker.logEvent(bundle, "CardEvent_UnlockDialog_show");
                return;
            }
            case 26: {
                com.norsalix.art.activity.fragment.BaseDialogFragment noticeDialog = (com.norsalix.art.activity.fragment.NoticeDialog) target;
                DialogConfig config = com.norsalix.art.activity.fragment.NoticeDialog.CONFIG;
                KotlinChecks.checkNotNullParameter(noticeDialog, "this$0");
                // The button only dismisses the dialog. dismissAllowingStateLoss lets this run
                // even after the host's state is saved.
                noticeDialog.dismissAllowingStateLoss();
                return;
            }
            case 27: {
                com.norsalix.art.activity.fragment.LoginDialog loginDialog = (com.norsalix.art.activity.fragment.LoginDialog) target;
                int initMarker = com.norsalix.art.activity.fragment.LoginDialog.INIT_MARKER;
                KotlinChecks.checkNotNullParameter(loginDialog, "this$0");
                FragmentActivity hostActivity = loginDialog.getActivity();
                if (hostActivity != null) {
                    // The progress bar is made visible before signIn starts, and the
                    // LoginDialogCallback receives both the dialog and the activity. When there is
                    // no host activity, nothing happens.
                    View progressBar = loginDialog.progressBar;
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                        loginDialog.loginHelper.signIn(hostActivity, new com.norsalix.art.activity.fragment.LoginDialogCallback(loginDialog, hostActivity));
                        return;
                    }
                    KotlinChecks.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                return;
            }
            case 28: {
                com.norsalix.art.activity.fragment.BaseDialogFragment promptDialog = (com.norsalix.art.activity.fragment.PromptDialog) target;
                KotlinChecks.checkNotNullParameter(promptDialog, "this$0");
                // Only dismisses the prompt.
                promptDialog.dismissAllowingStateLoss();
                return;
            }
            default: {
                com.norsalix.art.activity.fragment.BaseDialogFragment guideDialog = (com.norsalix.art.activity.fragment.EventUnlockedGuideDialog) target;
                int initMarker = com.norsalix.art.activity.fragment.EventUnlockedGuideDialog.INIT_MARKER;
                KotlinChecks.checkNotNullParameter(guideDialog, "this$0");
                // Dismisses first and then logs the "close" click. This branch also catches every
                // kind that has no case of its own.
                guideDialog.dismissAllowingStateLoss();
                AnalyticsTracker.EventLogger tracker = AnalyticsTracker.INSTANCE;
                Bundle bundle = BundleUtils.bundleOf("Button", "close");
                tracker.logEvent(bundle, "Event_Unlockedguide_onClick");
                return;
            }
        }
    }

    /**
     * Logs the call, then, for a non-null intent, hands it to BrandSafetyUtils.detectAdClick
     * before starting the activity. A null intent is logged but never started.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // detectAdClick always sees the intent before startActivity runs, so the check happens
        // before the new screen opens.
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        activity.startActivity(intent);
    }

    /**
     * Same steps as the plain start helper, but launches for a result with the given requestCode,
     * so the result comes back to this activity.
     */
    public static void safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Fragment variant of the same helper. The activity is started through the fragment, so the
     * launch goes through the fragment's host.
     */
    public static void safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivity(intent);
    }
}
