/*
 * Routes every click from many unrelated screens through one listener: the constructor stores a
 * case number and the object that owns the clicked view, and onClick switches on that number,
 * casts the stored object to the type that branch expects and runs that screen's action. Most
 * branches follow the same order: validate the owner, call its listener or method, then log an
 * analytics event and often dismiss a dialog. The feedback branch is the largest: it logs each
 * checked reason, may grant a one-time reward with an animation, then builds a mail body with
 * device details and opens mail, delayed while a reward is shown. Browser-opening branches go
 * through safedkStartActivity, which reports the intent before starting it.
 */
package com.ixvonix.lib;

import kotlin.Unit;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.color.by.numbers.coloring.events.R;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.Util;
import com.inmobi.media.A6;
import com.norsalix.art.activity.AddWidgetActivity;
import com.norsalix.art.activity.CheckInActivity;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.CoinBonusActivity;
import com.norsalix.art.activity.DailyDetailActivity;
import com.norsalix.art.activity.DialogStylePromotionActivity;
import com.norsalix.art.activity.DialogStylePromotionStoreActivity;
import com.norsalix.art.activity.FeedbackActivity;
import com.norsalix.art.activity.HintsStoreActivity;
import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;
import com.norsalix.art.activity.PuzzleEventActivity;
import com.norsalix.art.activity.PurchaseDialog;
import com.norsalix.art.activity.PurchaseDialogActivity;
import com.norsalix.art.activity.fragment.ClearCacheDialogFragment;
import com.norsalix.art.activity.fragment.ColorPromptFragment;
import com.norsalix.art.activity.fragment.DailyGuideDialogFragment;
import com.norsalix.art.activity.fragment.CheckInRewardDialog;
import com.norsalix.art.activity.fragment.DeleteConfirmDialog;
import com.norsalix.art.activity.fragment.EventFragment;
import com.norsalix.art.activity.fragment.ExitWindowFragment;
import com.norsalix.art.activity.fragment.GachaGiftDialog;
import com.norsalix.art.activity.fragment.HighlightImageFragment;
import com.norsalix.art.activity.fragment.HintDialog;
import com.norsalix.art.activity.fragment.OpenGiftDialog;
import com.norsalix.art.activity.fragment.PaintingTaskFragment;
import com.norsalix.art.activity.fragment.SpecialCardFragment;
import com.norsalix.art.ad.AdIdRegistry;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PuzzleEventInfo;
import com.norsalix.art.view.PuzzleEventTaskView;
import com.norsalix.art.view.RewardNotifyView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.List;

/**
 * One listener class serves many click targets, so the pairing of caseId and target is the
 * contract: whoever builds an instance must pass a target whose type matches the branch for that
 * number.
 */
public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Chosen once at construction and never changed; values 0 to 28 select an explicit branch, and
     * every other value, including negatives, falls to the default branch.
     */
    public final int caseId;
    /**
     * The object whose method or fields a branch uses; onClick casts it without an instanceof
     * check, so a target of the wrong type throws ClassCastException on the first click.
     */
    public final Object target;

    /**
     * Arguments come in the order (target, caseId), the reverse of the field order, so callers
     * must not swap them.
     */
    public ClickDispatcher2(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    /**
     * Each branch returns right after its own work, so no branch falls through into the next; the
     * clicked view is only used by the forwarding branches and by the enabled and instanceof
     * checks in cases 11 and 14.
     */
    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            // Case 0 does no work of its own: it hands the target and the clicked view to a static
            // method on the target's class.
            case 0:
                com.applovin.impl.mediation.debugger.ui.testmode.a.a((com.applovin.impl.mediation.debugger.ui.testmode.a) this.target, view);
                return;
            // Case 1 resets the player's track selection of type 1 to automatic, updates the
            // settings label to match and closes the popup; nothing happens when no player is
            // attached.
            case 1: {
                com.google.android.exoplayer2.ui.d.a trackAdapter = (com.google.android.exoplayer2.ui.d.a) this.target;
                // The player is read through the adapter's enclosing view each time, so the null
                // check guards only the read made here.
                Player player = trackAdapter.this$0$.j0;
                if (player != null) {
                    TrackSelectionParameters trackSelectionParameters = player.getTrackSelectionParameters();
                    Player currentPlayer = trackAdapter.this$0$.j0;
                    int sdkInt = Util.SDK_INT;
                    // Builds fresh parameters from the current ones, clearing any manual overrides
                    // of track type 1 and re-enabling that type, so playback falls back to the
                    // player's automatic choice.
                    currentPlayer.setTrackSelectionParameters(trackSelectionParameters.buildUpon().clearOverridesOfType(1).setTrackTypeDisabled(1, false).build());
                    com.google.android.exoplayer2.ui.d controlView = trackAdapter.this$0$;
                    com.google.android.exoplayer2.ui.d.g settingsAdapter = controlView.h;
                    String autoText = controlView.getResources().getString(com.google.android.exoplayer2.ui.R.string.exo_track_selection_auto);
                    // Slot 1 of the settings adapter's text array is overwritten so the settings
                    // menu shows the localized "auto" text instead of the previous track name.
                    settingsAdapter.j[1] = autoText;
                    // The popup is dismissed only after the parameters and label change, so a
                    // reopened menu already shows the new state.
                    trackAdapter.this$0$.m.dismiss();
                }
                return;
            }
            // Case 2, like case 0, forwards the target and the clicked view to a static method and
            // does nothing else.
            case 2:
                A6.a((A6) this.target, view);
                return;
            // Case 3: tapping starts the reward ad flow that AddWidgetActivity owns; this branch
            // only triggers it.
            case 3: {
                AddWidgetActivity addWidgetActivity = (AddWidgetActivity) this.target;
                int defaultFlag = AddWidgetActivity.defaultFlag;
                NullChecks.checkNotNullParameter(addWidgetActivity, "this$0");
                // Everything about loading, showing and rewarding the ad is inside showRewardAd;
                // this listener adds no analytics.
                addWidgetActivity.showRewardAd();
                return;
            }
            // Case 4 and case 7 just close their activity; they log nothing and do no other
            // cleanup here.
            case 4: {
                CheckInActivity checkInActivity = (CheckInActivity) this.target;
                int flag = CheckInActivity.FLAG;
                NullChecks.checkNotNullParameter(checkInActivity, "this$0");
                checkInActivity.finish();
                return;
            }
            // Case 5 selects the monthly plan first and logs the click afterwards, so the event is
            // sent even if the selection has no visible effect.
            case 5: {
                ChristmasPromotionActivity christmasPromotionActivity = (ChristmasPromotionActivity) this.target;
                int defaultFlags = ChristmasPromotionActivity.DEFAULT_FLAGS;
                NullChecks.checkNotNullParameter(christmasPromotionActivity, "this$0");
                // PlanType.MONTHLY matches the "month" value written to btn_text below; changing
                // one without the other makes the analytics disagree with the selection.
                christmasPromotionActivity.selectPlan(PlanType.MONTHLY);
                Analytics.AnalyticsLogger analyticsLogger = Analytics.INSTANCE;
                // The bundle starts with btn_text and gets from added, so the event carries both
                // where the page was opened from and which button was pressed.
                Bundle bundle = BundleUtils.create("btn_text", "month");
                bundle.putString("from", christmasPromotionActivity.getFromSource());
                analyticsLogger.logEvent(bundle, "ChristmasPage_onClick");
                return;
            }
            // Case 6 marks the coin bonus as not showable again, then logs a claim event with the
            // bonus size.
            case 6: {
                CoinBonusActivity coinBonusActivity = (CoinBonusActivity) this.target;
                String key = CoinBonusActivity.KEY;
                NullChecks.checkNotNullParameter(coinBonusActivity, "this$0");
                // This flag is set before logging, so even if analytics fails the bonus is already
                // marked as claimed.
                coinBonusActivity.setCanShowCoinBonus(false);
                Analytics.AnalyticsLogger analyticsLogger = Analytics.INSTANCE;
                Bundle bundle = BundleUtils.create("button", "claim");
                // The size comes from the class constant CLAIM_SIZE, not from any per-instance
                // value.
                bundle.putInt("size", CoinBonusActivity.CLAIM_SIZE);
                analyticsLogger.logEvent(bundle, "TaskFinishedActivity_CoinBonus_onClick");
                return;
            }
            // Case 7 closes the daily detail screen, the same action as case 4.
            case 7: {
                DailyDetailActivity dailyDetailActivity = (DailyDetailActivity) this.target;
                int flag = DailyDetailActivity.FLAG;
                NullChecks.checkNotNullParameter(dailyDetailActivity, "this$0");
                dailyDetailActivity.finish();
                return;
            }
            // Case 8 calls handleClose before finish so the activity's close logic runs while the
            // activity is still alive.
            case 8: {
                DialogStylePromotionActivity dialogStylePromotionActivity = (DialogStylePromotionActivity) this.target;
                int windowFlag = DialogStylePromotionActivity.WINDOW_FLAG;
                NullChecks.checkNotNullParameter(dialogStylePromotionActivity, "this$0");
                dialogStylePromotionActivity.handleClose();
                dialogStylePromotionActivity.finish();
                return;
            }
            // Case 9 opens the terms page in an external browser; case 12 runs the same code for
            // the hints store.
            case 9: {
                DialogStylePromotionStoreActivity dialogStylePromotionStoreActivity = (DialogStylePromotionStoreActivity) this.target;
                int storeFlag = DialogStylePromotionStoreActivity.STORE_FLAG;
                NullChecks.checkNotNullParameter(dialogStylePromotionStoreActivity, "this$0");
                // Only ActivityNotFoundException is caught; any other failure from starting the
                // activity is passed on to the caller.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://docs.example/coloring_games_terms.html"));
                    safedkStartActivity(dialogStylePromotionStoreActivity, intent);
                } catch (ActivityNotFoundException e) {
                    int toastFlag = ToastUtil.FLAG;
                    // Shown when no app can handle a VIEW intent for a web address, so the tap
                    // still gets visible feedback instead of crashing.
                    ToastUtil.Maker.make(dialogStylePromotionStoreActivity, R.string.toast_message_no_browser, 0).show();
                }
                return;
            }
            // Case 10 submits the feedback form: it logs the checked reasons, shows a thank-you
            // toast, may grant a one-time reward, and opens a prefilled mail when any checked
            // reason needs detail.
            case 10: {
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                String contactEmail = FeedbackActivity.contactEmail;
                NullChecks.checkNotNullParameter(feedbackActivity, "this$0");
                // The adapter is assigned after the view is set up; if a click arrives before
                // that, the uninitialized check below stops the branch.
                FeedbackAdapter adapter = feedbackActivity.adapter;
                if (adapter == null) {
                    NullChecks.throwUninitialized("adapter");
                    // throw null marks the branch as ending for the compiler; if the helper above
                    // returns instead of throwing, this line raises NullPointerException.
                    throw null;
                }
                List<FeedbackItem> allItems = CollectionUtils.toList(adapter.items);
                // Filtering the full list keeps adapter order, so the log calls and mail lines
                // follow the on-screen order rather than the order the boxes were ticked. Example:
                // items A, B, C with C then A ticked gives [A, C].
                List<FeedbackItem> selectedItems = allItems.stream().filter(adapter.selectedItems::contains).collect(java.util.stream.Collectors.toList());
                // With nothing ticked the whole branch is skipped: no event, no toast, no reward
                // and no mail.
                if (!selectedItems.isEmpty()) {
                    // One analytics event is sent per ticked reason, so ticking three boxes logs
                    // three Feedback_CheckboxSubmit_onClick events.
                    for (FeedbackItem feedbackItem : selectedItems) {
                        String buttonText = "";
                        // Maps each label resource to a fixed English string so events read the
                        // same in every locale; the switch uses the label resource, not the
                        // displayed text.
                        switch (feedbackItem.labelRes) {
                            case R.string.feedback_ad_not_reward:
                                buttonText = "No hints/coins after watching ads";
                                break;
                            case R.string.feedback_crash_anr:
                                buttonText = "App crash or screen freeze";
                                break;
                            case R.string.feedback_have_ad_after_subscribe:
                                buttonText = "Still have ads after subscribing";
                                break;
                            case R.string.feedback_jigsaw_pieces_missing:
                                buttonText = "Puzzle pieces missing";
                                break;
                            case R.string.feedback_no_promotional_pics:
                                buttonText = "Cannot find the promotional pictures";
                                break;
                            case R.string.feedback_others:
                                buttonText = "Others";
                                break;
                            case R.string.feedback_pics_not_attractive:
                                buttonText = "Pictures are not attractive";
                                break;
                            case R.string.feedback_pics_not_enough:
                                buttonText = "Not enough pictures";
                                break;
                            case R.string.feedback_progress_cannot_save:
                                buttonText = "Progress cannot be saved";
                                break;
                            case R.string.feedback_subscription_price_too_high:
                                buttonText = "Subscription price is too high";
                                break;
                            case R.string.feedback_too_many_ads:
                                buttonText = "Too many ads";
                                break;
                            // A label not in this list keeps btn_text as an empty string but is
                            // still logged.
                            default:
                                break;
                        }
                        Analytics.AnalyticsLogger analyticsLogger = Analytics.INSTANCE;
                        Bundle bundle = BundleUtils.create("btn_text", buttonText);
                        analyticsLogger.logEvent(bundle, "Feedback_CheckboxSubmit_onClick");
                    }
                    // The toast is shown before any reward or mail step, so the user gets
                    // confirmation even if no mail app opens later.
                    int toastFlag = ToastUtil.FLAG;
                    ToastUtil.Maker.make(feedbackActivity, R.string.feedback_submit_toast, 0).show();
                    // Whether a one-time feedback reward animation is shown before the mail opens
                    boolean rewarded = false;
                    // The reward is once per stored preference: the flag is written true before
                    // anything is granted, so the branch never grants again on this device unless
                    // that preference is cleared.
                    if (!PrefUtils.getBoolean(feedbackActivity, "pref_feedback_rewarded", false)) {
                        PrefUtils.putBoolean(feedbackActivity, "pref_feedback_rewarded", true);
                        // The reward is skipped only when both isNoAds and isPaid are true; if
                        // either is false the user is eligible.
                        if (!FeatureFlags.isNoAds() || !FeatureFlags.isPaid()) {
                            // Hints take priority; the diamond path runs only when the hint count
                            // is zero or less, and it also grants nothing unless its own amount is
                            // positive.
                            int hintCount = HintManager.periodicalHintEnabledDefault;
                            if (hintCount > 0) {
                                Application application = feedbackActivity.getApplication();
                                NullChecks.checkNotNullExpressionValue(application, "application");
                                HintViewModelFactory hintViewModelFactory = new HintViewModelFactory(application);
                                // The hint view model is scoped to this activity through the
                                // provider, so repeated clicks share one instance instead of
                                // building a new one each time.
                                new ViewModelProvider(feedbackActivity, hintViewModelFactory).get(HintViewModel.class).grantRewardHints(hintCount);
                                // Each of the following reads checks rewardNotifyView again; all
                                // must succeed before the view is reset.
                                View shownView = feedbackActivity.rewardNotifyView;
                                if (shownView == null) {
                                    NullChecks.throwUninitialized("rewardNotifyView");
                                    throw null;
                                }
                                // Visibility, alpha, translation and scale are all reset to their
                                // neutral values so an earlier animation that moved or faded the
                                // view cannot leave it hidden or offset.
                                shownView.setVisibility(View.VISIBLE);
                                View fadedView = feedbackActivity.rewardNotifyView;
                                if (fadedView == null) {
                                    NullChecks.throwUninitialized("rewardNotifyView");
                                    throw null;
                                }
                                fadedView.setAlpha(1.0f);
                                View movedXView = feedbackActivity.rewardNotifyView;
                                if (movedXView == null) {
                                    NullChecks.throwUninitialized("rewardNotifyView");
                                    throw null;
                                }
                                movedXView.setTranslationX(0.0f);
                                View movedYView = feedbackActivity.rewardNotifyView;
                                if (movedYView == null) {
                                    NullChecks.throwUninitialized("rewardNotifyView");
                                    throw null;
                                }
                                movedYView.setTranslationY(0.0f);
                                View scaledXView = feedbackActivity.rewardNotifyView;
                                if (scaledXView == null) {
                                    NullChecks.throwUninitialized("rewardNotifyView");
                                    throw null;
                                }
                                scaledXView.setScaleX(1.0f);
                                View scaledYView = feedbackActivity.rewardNotifyView;
                                if (scaledYView == null) {
                                    NullChecks.throwUninitialized("rewardNotifyView");
                                    throw null;
                                }
                                scaledYView.setScaleY(1.0f);
                                RewardNotifyView countView = feedbackActivity.rewardNotifyView;
                                if (countView == null) {
                                    NullChecks.throwUninitialized("rewardNotifyView");
                                    throw null;
                                }
                                // The count shown matches the number just granted, so the badge
                                // and the granted hints agree.
                                countView.setNotifyCount(hintCount);
                                RewardNotifyView listenerView = feedbackActivity.rewardNotifyView;
                                if (listenerView == null) {
                                    NullChecks.throwUninitialized("rewardNotifyView");
                                    throw null;
                                }
                                // The callback is attached after the view is reset, so the reward
                                // listener runs against a visible, neutral view.
                                listenerView.setOnRewardListener(new ActivityCallback(feedbackActivity, 19));
                                rewarded = true;
                            } else {
                                int diamondAmount = DiamondRewards.amount;
                                // A zero or negative amount skips the grant and the animation,
                                // leaving rewarded false so the mail opens at once.
                                if (diamondAmount > 0) {
                                    Application application = feedbackActivity.getApplication();
                                    NullChecks.checkNotNullExpressionValue(application, "application");
                                    DiamondViewModelFactory diamondViewModelFactory = new DiamondViewModelFactory(application);
                                    new ViewModelProvider(feedbackActivity, diamondViewModelFactory).get(DiamondViewModel.class).grantDiamonds(diamondAmount);
                                    // The coin text view gets the same reset as the hint view
                                    // before it is reused.
                                    View coinView = feedbackActivity.tvTotalCoinRewardNotifyView;
                                    if (coinView == null) {
                                        NullChecks.throwUninitialized("tvTotalCoinRewardNotifyView");
                                        throw null;
                                    }
                                    coinView.setVisibility(View.VISIBLE);
                                    View coinScaleXView = feedbackActivity.tvTotalCoinRewardNotifyView;
                                    if (coinScaleXView == null) {
                                        NullChecks.throwUninitialized("tvTotalCoinRewardNotifyView");
                                        throw null;
                                    }
                                    coinScaleXView.setScaleX(1.0f);
                                    View coinScaleYView = feedbackActivity.tvTotalCoinRewardNotifyView;
                                    if (coinScaleYView == null) {
                                        NullChecks.throwUninitialized("tvTotalCoinRewardNotifyView");
                                        throw null;
                                    }
                                    coinScaleYView.setScaleY(1.0f);
                                    View coinMoveXView = feedbackActivity.tvTotalCoinRewardNotifyView;
                                    if (coinMoveXView == null) {
                                        NullChecks.throwUninitialized("tvTotalCoinRewardNotifyView");
                                        throw null;
                                    }
                                    coinMoveXView.setTranslationX(0.0f);
                                    View coinMoveYView = feedbackActivity.tvTotalCoinRewardNotifyView;
                                    if (coinMoveYView == null) {
                                        NullChecks.throwUninitialized("tvTotalCoinRewardNotifyView");
                                        throw null;
                                    }
                                    coinMoveYView.setTranslationY(0.0f);
                                    TextView coinTextView = feedbackActivity.tvTotalCoinRewardNotifyView;
                                    if (coinTextView == null) {
                                        NullChecks.throwUninitialized("tvTotalCoinRewardNotifyView");
                                        throw null;
                                    }
                                    // The text uses the add_n resource with the diamond amount as
                                    // its argument, so the label matches what was granted.
                                    coinTextView.setText(feedbackActivity.getString(R.string.add_n, Integer.valueOf(diamondAmount)));
                                    // Drives an update listener from 0 to 1; the listener does the
                                    // visual change, this code only sets timing.
                                    ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                                    animator.addUpdateListener(new CoinAnimationListener(feedbackActivity, 2));
                                    animator.setDuration(500L);
                                    // 2000 ms delay plus 500 ms run ends at 2500 ms, the same
                                    // delay used before opening mail below, so the mail opens only
                                    // once the coin animation has finished.
                                    animator.setStartDelay(2000L);
                                    animator.start();
                                    rewarded = true;
                                }
                            }
                        }
                    }
                    // Only reasons flagged needDetail open a mail; if every ticked reason lacks
                    // it, the form ends after logging and any reward.
                    boolean anyChecked = false;
                    if (!selectedItems.isEmpty()) {
                        for (FeedbackItem checkedItem : selectedItems) {
                            if (checkedItem.needDetail) {
                                anyChecked = true;
                                break;
                            }
                        }
                    }
                    if (anyChecked) {
                        // The body starts with six blank lines to leave room for the user's own
                        // text above the generated part.
                        StringBuilder newBuilder = StringUtils.newBuilder("\n\n\n\n\n\n");
                        // Every ticked reason is listed, not only the ones that need detail, each
                        // as a "- " line in the device's language.
                        for (FeedbackItem mailItem : selectedItems) {
                            newBuilder.append("- ");
                            newBuilder.append(feedbackActivity.getString(mailItem.labelRes));
                            newBuilder.append("\n");
                        }
                        // Stays empty when the package lookup fails, so the mail still goes out
                        // with an "App " line that has no value.
                        String versionName = "";
                        try {
                            versionName = feedbackActivity.getPackageManager().getPackageInfo(feedbackActivity.getPackageName(), 0).versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                        }
                        String uuid = DimensionUtils.getUuid(feedbackActivity);
                        // Density times 160 gives dots per inch; for example density 2.75 gives
                        // 440.0, truncated to 440, and density 1.5 gives 240.
                        int dpi = (int) (feedbackActivity.getResources().getDisplayMetrics().density * 160.0f);
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        // Fills the metrics from the default display of the window; width and
                        // height are in pixels as the platform reports them for that display.
                        feedbackActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        int width = displayMetrics.widthPixels;
                        int height = displayMetrics.heightPixels;
                        // The two localized notes ask for an order number and warn not to delete
                        // the block below, which sits between the "============" lines.
                        newBuilder.append("\n* ");
                        newBuilder.append(feedbackActivity.getString(R.string.feedback_mail_provide_order_number));
                        newBuilder.append("\n\n\n\n* ");
                        newBuilder.append(feedbackActivity.getString(R.string.feedback_mail_dont_delete));
                        newBuilder.append("\n============");
                        newBuilder.append("\n");
                        newBuilder.append(Build.BRAND);
                        newBuilder.append(" ");
                        newBuilder.append(Build.MODEL);
                        newBuilder.append("\n");
                        newBuilder.append("Android ");
                        newBuilder.append(Build.VERSION.RELEASE);
                        newBuilder.append(" (");
                        newBuilder.append(Build.VERSION.SDK_INT);
                        newBuilder.append(")");
                        newBuilder.append("\n");
                        newBuilder.append("App ");
                        newBuilder.append(versionName);
                        newBuilder.append("\n");
                        newBuilder.append("uuId ");
                        newBuilder.append(uuid);
                        newBuilder.append("\n");
                        newBuilder.append("Dpi ");
                        newBuilder.append(dpi);
                        newBuilder.append("\n");
                        newBuilder.append("Width * height ");
                        newBuilder.append(width);
                        newBuilder.append(" * ");
                        newBuilder.append(height);
                        newBuilder.append("\n============");
                        // The finished body holds: user space, reason list, the two notes, then
                        // brand and model, Android release and SDK level, app version, uuid, dpi
                        // and screen size.
                        String body = newBuilder.toString();
                        NullChecks.checkNotNullExpressionValue(body, "sb.toString()");
                        // Read from the application's metadata under apk_name; it is used only
                        // when the subject is built from it below.
                        String metaString = MetaUtil.getMetaString(feedbackActivity.getApplicationContext(), "apk_name");
                        String subject;
                        // Same condition as the reward check: if either flag is false the subject
                        // is the app name, and only when both are true does it become the apk_name
                        // metadata followed by " Feedback".
                        if (!FeatureFlags.isNoAds() || !FeatureFlags.isPaid()) {
                            subject = (String) feedbackActivity.appName.getValue();
                        } else {
                            subject = StringUtils.appendAndBuild(new StringBuilder(), metaString, " Feedback");
                        }
                        // When a reward animation is playing, mail opens after 2500 ms so the
                        // animation is not covered; otherwise it opens at once.
                        if (rewarded) {
                            // The Handler is made on the click's thread and captures this
                            // activity, subject and body; if the activity finishes first, the
                            // callback still runs on that activity.
                            new Handler().postDelayed(() -> feedbackActivity.sendEmail(FeedbackActivity.contactEmail, subject, body), 2500L);
                            return;
                        }
                        feedbackActivity.sendEmail(FeedbackActivity.contactEmail, subject, body);
                    }
                }
                return;
            }
            // Case 11 handles the 15-day plan button of the purchase dialog and acts only while
            // the button is enabled.
            case 11: {
                PurchaseDialogActivity purchaseDialogActivity = (PurchaseDialogActivity) this.target;
                kotlin.Triple<Integer, Integer, Integer> defaultTrio = PurchaseDialogActivity.DEFAULT_TRIO;
                NullChecks.checkNotNullParameter(purchaseDialogActivity, "this$0");
                // A disabled button can still deliver a click, so this check keeps it from
                // notifying, logging or dismissing.
                if (view.isEnabled()) {
                    // The listener is optional; the log and dismiss still happen when none is set.
                    PurchaseDialog.PurchaseListener purchaseListener = purchaseDialogActivity.listener;
                    if (purchaseListener != null) {
                        purchaseListener.onSelected();
                    }
                    // Logged before dismissal so the dialog is still alive when the event is
                    // recorded.
                    purchaseDialogActivity.logPurchase("15_days");
                    purchaseDialogActivity.dismissDialog();
                }
                return;
            }
            // Case 12 opens the same terms page as case 9, here from the hints store, with the
            // same toast if no browser is found.
            case 12: {
                HintsStoreActivity hintsStoreActivity = (HintsStoreActivity) this.target;
                int defaultCode = HintsStoreActivity.defaultCode;
                NullChecks.checkNotNullParameter(hintsStoreActivity, "this$0");
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://docs.example/coloring_games_terms.html"));
                    safedkStartActivity(hintsStoreActivity, intent);
                } catch (ActivityNotFoundException e) {
                    int toastFlag = ToastUtil.FLAG;
                    ToastUtil.Maker.make(hintsStoreActivity, R.string.toast_message_no_browser, 0).show();
                }
                return;
            }
            // Case 13 plays a reward ad for doubling the playing-time reward, going through one of
            // two ad systems, then always logs a "double" event whatever path was taken.
            case 13: {
                PlayingTimeTaskFinishActivity playingTimeTaskFinishActivity = (PlayingTimeTaskFinishActivity) this.target;
                List<AdPlacement> locations = PlayingTimeTaskFinishActivity.adLocations;
                NullChecks.checkNotNullParameter(playingTimeTaskFinishActivity, "this$0");
                AdIdRegistry adIdRegistry = AdIdRegistry.INSTANCE;
                adIdRegistry.getClass();
                // The "playing_time" placement being enabled in the registry chooses the
                // rewarded-loader path; otherwise the branch falls back to the placement list path
                // below.
                if (AdIdRegistry.isAdEnabled("playing_time")) {
                    PlayingTimeRewardListener playingTimeRewardListener = new PlayingTimeRewardListener(playingTimeTaskFinishActivity);
                    // When the ad is already loaded, the listener is registered before show so it
                    // is in place when the reward callback arrives.
                    if (AdLoadChecker.isLoaded("playing_time")) {
                        AdLoadChecker.register(playingTimeRewardListener, "playing_time");
                        RewardedAdLoader.show("playing_time", true, 4);
                        // The "ad_hint" reward is recorded right after show is called, not from
                        // the reward listener.
                        AdRewardTracker.recordReward("ad_hint");
                    } else {
                        // Not loaded yet: a load starts, the listener is registered, and the
                        // loading animator and view show while waiting.
                        RewardedAdLoader.load(playingTimeTaskFinishActivity, "playing_time", true, 4);
                        AdLoadChecker.register(playingTimeRewardListener, "playing_time");
                        playingTimeTaskFinishActivity.loadingAnimator.start();
                        View loadingView = playingTimeTaskFinishActivity.loadingAdView;
                        if (loadingView == null) {
                            NullChecks.throwUninitialized("loadingAdView");
                            throw null;
                        }
                        loadingView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Fallback path: readiness is checked over the whole adLocations list rather
                    // than a single placement name.
                    PlayingTimeRewardListener fallbackListener = new PlayingTimeRewardListener(playingTimeTaskFinishActivity);
                    List<AdPlacement> adLocations = PlayingTimeTaskFinishActivity.adLocations;
                    if (AdIdRegistry.isAdReady(playingTimeTaskFinishActivity, adLocations)) {
                        AdIdRegistry.showAd(playingTimeTaskFinishActivity, "playing_time", adLocations, fallbackListener);
                    } else {
                        // While the ad loads, a timer tied to the activity and the same listener
                        // is stored in activity.timer; storing it lets the activity reach the
                        // running timer later.
                        AdIdRegistry.loadAd(playingTimeTaskFinishActivity, "playing_time", adLocations);
                        // Replaces any earlier timer reference without stopping it, so a second
                        // tap while loading leaves the first timer running.
                        PlayingTimeTimer playingTimeTimer = new PlayingTimeTimer(playingTimeTaskFinishActivity, fallbackListener);
                        playingTimeTaskFinishActivity.timer = playingTimeTimer;
                        playingTimeTimer.start();
                        View loadingView = playingTimeTaskFinishActivity.loadingAdView;
                        if (loadingView == null) {
                            NullChecks.throwUninitialized("loadingAdView");
                            throw null;
                        }
                        loadingView.setVisibility(View.VISIBLE);
                    }
                }
                // Logged on every path, including when only a load started and no ad was shown.
                Analytics.AnalyticsLogger analyticsLogger = Analytics.INSTANCE;
                Bundle bundle = BundleUtils.create("button", "double");
                analyticsLogger.logEvent(bundle, "TimeSpend_CoinBonus_onClick");
                return;
            }
            // Case 14 opens a puzzle event task, but only when the click comes from a
            // PuzzleEventTaskView with a task brief and the activity has event info with an id.
            case 14: {
                PuzzleEventActivity puzzleEventActivity = (PuzzleEventActivity) this.target;
                int initialIndex = PuzzleEventActivity.INITIAL_INDEX;
                NullChecks.checkNotNullParameter(puzzleEventActivity, "this$0");
                PuzzleEventTaskView puzzleEventTaskView;
                // The listener can be attached to other view types; for them the cast gives null
                // and the branch does nothing.
                if (view instanceof PuzzleEventTaskView) {
                    puzzleEventTaskView = (PuzzleEventTaskView) view;
                } else {
                    puzzleEventTaskView = null;
                }
                // Any missing link in the chain, whether view, brief, event info or id, silently
                // ignores the click with no open and no event.
                if (puzzleEventTaskView != null) {
                    PaintingTaskBrief taskBrief = puzzleEventTaskView.getTaskBrief();
                    if (taskBrief != null) {
                        PuzzleEventInfo puzzleEventInfo = puzzleEventActivity.eventInfo;
                        if (puzzleEventInfo != null) {
                            String id = puzzleEventInfo.getId();
                            if (id != null) {
                                // The task is opened before logging, and the event records both
                                // the event id and the task's id as cardName.
                                puzzleEventActivity.onTaskClick(taskBrief);
                                Analytics.AnalyticsLogger analyticsLogger = Analytics.INSTANCE;
                                Bundle bundle = BundleUtils.create("eventKey", id);
                                bundle.putString("cardName", taskBrief.getId());
                                analyticsLogger.logEvent(bundle, "PuzzleEvent_Image_onClick");
                            }
                        }
                    }
                }
                return;
            }
            // Case 15 confirms the daily guide: it logs for non-premium users only, calls the
            // optional check callback, then dismisses.
            case 15: {
                DailyGuideDialogFragment dailyGuideDialogFragment = (DailyGuideDialogFragment) this.target;
                int defaultValue = DailyGuideDialogFragment.DEFAULT_VALUE;
                NullChecks.checkNotNullParameter(dailyGuideDialogFragment, "this$0");
                // Premium users skip the analytics event but still get the callback and dismissal.
                if (!FeatureFlags.isPremium()) {
                    Analytics.AnalyticsLogger analyticsLogger = Analytics.INSTANCE;
                    Bundle bundle = BundleUtils.create("Button", "check");
                    analyticsLogger.logEvent(bundle, "Daily_GuideDialog_onClick");
                }
                GuideListener guideListener = dailyGuideDialogFragment.guideData;
                if (guideListener != null) {
                    guideListener.onCheck();
                }
                // dismissAllowingStateLoss lets the dialog close after the host's state has been
                // saved, where a plain dismiss would throw IllegalStateException.
                dailyGuideDialogFragment.dismissAllowingStateLoss();
                return;
            }
            // Case 16 logs a Close event and dismisses the calendar guide; there is no listener to
            // notify.
            case 16: {
                DailyCalendarDialog dailyCalendarDialog = (DailyCalendarDialog) this.target;
                boolean isShowing = DailyCalendarDialog.isShowing;
                NullChecks.checkNotNullParameter(dailyCalendarDialog, "this$0");
                Analytics.AnalyticsLogger analyticsLogger = Analytics.INSTANCE;
                Bundle bundle = BundleUtils.create("button", "Close");
                analyticsLogger.logEvent(bundle, "Daily_Calendar_GuideDialog_onClick");
                dailyCalendarDialog.dismissAllowingStateLoss();
                return;
            }
            // Case 17 claims the daily check-in reward: it notifies the listener with false,
            // dismisses, then logs the reward type and "claim".
            case 17: {
                CheckInRewardDialog checkInRewardDialog = (CheckInRewardDialog) this.target;
                int rewardNone = CheckInRewardDialog.REWARD_NONE;
                NullChecks.checkNotNullParameter(checkInRewardDialog, "this$0");
                // The listener may be null; the dismissal and analytics still run without it.
                CheckInRewardDialog.RewardActionListener rewardActionListener = checkInRewardDialog.listener;
                if (rewardActionListener != null) {
                    rewardActionListener.onActionChanged(false);
                }
                checkInRewardDialog.dismissAllowingStateLoss();
                Analytics.AnalyticsLogger analyticsLogger = Analytics.INSTANCE;
                // A plain Bundle is built here, unlike most branches, and both keys are added by
                // hand: type from the dialog, then button.
                Bundle bundle = new Bundle();
                bundle.putString("type", checkInRewardDialog.getRewardType());
                bundle.putString("button", "claim");
                analyticsLogger.logEvent(bundle, "CheckinEvent_DailyReward_onClick");
                return;
            }
            // Case 18 only closes the clear-cache dialog; it logs nothing and calls no listener.
            case 18: {
                ClearCacheDialogFragment clearCacheDialogFragment = (ClearCacheDialogFragment) this.target;
                NullChecks.checkNotNullParameter(clearCacheDialogFragment, "this$0");
                clearCacheDialogFragment.dismissAllowingStateLoss();
                return;
            }
            // Case 19 is the share button of the gift dialog: it calls the optional onShare and
            // logs, but does not dismiss the dialog.
            case 19: {
                GachaGiftDialog gachaGiftDialog = (GachaGiftDialog) this.target;
                int defaultFlag = GachaGiftDialog.DEFAULT_FLAG;
                NullChecks.checkNotNullParameter(gachaGiftDialog, "this$0");
                GachaGiftDialog.GachaGiftListener gachaGiftListener = gachaGiftDialog.listener;
                if (gachaGiftListener != null) {
                    gachaGiftListener.onShare();
                }
                Analytics.AnalyticsLogger analyticsLogger = Analytics.INSTANCE;
                Bundle bundle = BundleUtils.create("button", "share");
                analyticsLogger.logEvent(bundle, "GachaEvent_GetGiftDialog_onClick");
                return;
            }
            // Case 20 records that the special card was clicked and enables the special card
            // status.
            case 20: {
                SpecialCardFragment specialCardFragment = (SpecialCardFragment) this.target;
                NullChecks.checkNotNullParameter(specialCardFragment, "this$0");
                // clicked is set before the view model check, so it stays true even if that check
                // throws.
                specialCardFragment.clicked = true;
                // The branch requires dailyListViewModel to be initialized; if it is not, the
                // click ends here and the status below is not enabled.
                if (specialCardFragment.dailyListViewModel == null) {
                    NullChecks.throwUninitialized("dailyListViewModel");
                    throw null;
                }
                SpecialCardStatus.setEnabled(true);
                return;
            }
            // Case 21 is the cancel button of the delete dialog: it tells the optional listener
            // and then dismisses without deleting anything here.
            case 21: {
                DeleteConfirmDialog deleteConfirmDialog = (DeleteConfirmDialog) this.target;
                int unusedIndex = DeleteConfirmDialog.UNUSED_INDEX;
                NullChecks.checkNotNullParameter(deleteConfirmDialog, "this$0");
                DeleteConfirmDialog.DeleteConfirmListener deleteConfirmListener = deleteConfirmDialog.listener;
                if (deleteConfirmListener != null) {
                    deleteConfirmListener.onCancel();
                }
                deleteConfirmDialog.dismissAllowingStateLoss();
                return;
            }
            // Case 22 asks the painting task fragment to redeem with the key "redeem_wallpaper";
            // all redemption logic is inside redeem.
            case 22: {
                PaintingTaskFragment paintingTaskFragment = (PaintingTaskFragment) this.target;
                NullChecks.checkNotNullParameter(paintingTaskFragment, "this$0");
                paintingTaskFragment.redeem("redeem_wallpaper");
                return;
            }
            // Case 23 unlocks all event pictures by purchase; it needs the fragment attached to an
            // activity and an initialized billing view model.
            case 23: {
                EventFragment eventFragment = (EventFragment) this.target;
                NullChecks.checkNotNullParameter(eventFragment, "this$0");
                // A detached fragment returns no activity, and the click is then ignored with no
                // toast and no purchase.
                FragmentActivity activity = eventFragment.getActivity();
                if (activity != null) {
                    if (eventFragment.billingViewModel == null) {
                        NullChecks.throwUninitialized("billingViewModel");
                        throw null;
                    }
                    // An earlier purchase gets a toast instead of a second purchase flow.
                    if (RemoveAdsViewModel.isPurchased(activity)) {
                        int toastFlag = ToastUtil.FLAG;
                        ToastUtil.Maker.make(activity, R.string.toast_message_already_purchase, 0).show();
                    } else {
                        RemoveAdsViewModel removeAdsViewModel = eventFragment.billingViewModel;
                        if (removeAdsViewModel == null) {
                            NullChecks.throwUninitialized("billingViewModel");
                            throw null;
                        }
                        // Starts an in-app (not subscription) purchase of the fixed product id on
                        // the host activity.
                        RemoveAdsViewModel.launchPurchase$default(removeAdsViewModel, activity, "19.99_unlock_all_event_pics", "inapp", null, 56);
                    }
                }
                return;
            }
            // Case 24 only dismisses the exit window; it logs nothing and notifies no one.
            case 24: {
                ExitWindowFragment exitWindowFragment = (ExitWindowFragment) this.target;
                int exitFlag = ExitWindowFragment.EXIT_FLAG;
                NullChecks.checkNotNullParameter(exitWindowFragment, "this$0");
                exitWindowFragment.dismissAllowingStateLoss();
                return;
            }
            // Case 25 is a manual refresh: the spinner is shown first, then the event list is
            // reloaded from the shared store.
            case 25: {
                FbEventFragment fbEventFragment = (FbEventFragment) this.target;
                NullChecks.checkNotNullParameter(fbEventFragment, "this$0");
                SwipeRefreshLayout swipeRefreshLayout = fbEventFragment.swipeLayout;
                if (swipeRefreshLayout == null) {
                    NullChecks.throwUninitialized("swipeLayout");
                    throw null;
                }
                // Turned on before the load call so the user sees the refresh at once; the code
                // that ends a load must turn it off, since this branch never does.
                swipeRefreshLayout.setRefreshing(true);
                if (fbEventFragment.fbEventListViewModel == null) {
                    NullChecks.throwUninitialized("fbEventListViewModel");
                    throw null;
                }
                // The load runs on the value held in FbEventStore.events, not on anything read
                // from the fragment, so both field checks above only guard initialization.
                FbEventLoader.load((FbEventLoader) FbEventStore.events.getValue());
                return;
            }
            // Case 26 only dismisses the color prompt.
            case 26: {
                ColorPromptFragment colorPromptFragment = (ColorPromptFragment) this.target;
                int promptFlag = ColorPromptFragment.PROMPT_FLAG;
                NullChecks.checkNotNullParameter(colorPromptFragment, "this$0");
                colorPromptFragment.dismissAllowingStateLoss();
                return;
            }
            // Case 27 calls the optional onCloseClicked before dismissing, so the listener runs
            // while the dialog is still attached.
            case 27: {
                OpenGiftDialog openGiftDialog = (OpenGiftDialog) this.target;
                int defaultState = OpenGiftDialog.DEFAULT_STATE;
                NullChecks.checkNotNullParameter(openGiftDialog, "this$0");
                OpenGiftDialog.OpenGiftDialogListener openGiftDialogListener = openGiftDialog.listener;
                if (openGiftDialogListener != null) {
                    openGiftDialogListener.onCloseClicked();
                }
                openGiftDialog.dismissAllowingStateLoss();
                return;
            }
            // Case 28 dismisses the hint dialog and then records a "cancel" button click.
            case 28: {
                HintDialog hintDialog = (HintDialog) this.target;
                int defaultIndex = HintDialog.DEFAULT_INDEX;
                NullChecks.checkNotNullParameter(hintDialog, "this$0");
                hintDialog.dismissAllowingStateLoss();
                // Tracking runs after the dismissal has been requested, so it must not rely on the
                // dialog still being shown.
                hintDialog.trackButtonClick("cancel");
                return;
            }
            // Catches every caseId not listed above, not only one value; a target that is not a
            // HighlightImageFragment throws ClassCastException here.
            default: {
                HighlightImageFragment highlightImageFragment = (HighlightImageFragment) this.target;
                NullChecks.checkNotNullParameter(highlightImageFragment, "this$0");
                View longPressHint = highlightImageFragment.longPressHintLayout;
                // The error names used here are clLongPressHint and clContainer, not the field
                // names, so search for both when tracing a failure.
                if (longPressHint == null) {
                    NullChecks.throwUninitialized("clLongPressHint");
                    throw null;
                }
                // Hides the long-press hint and then shows the container, switching the fragment
                // from the hint state to its content.
                longPressHint.setVisibility(View.GONE);
                View container = highlightImageFragment.containerLayout;
                if (container == null) {
                    NullChecks.throwUninitialized("clContainer");
                    throw null;
                }
                container.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    /**
     * Starts an activity for an intent after logging the call and passing the intent to
     * brand-safety click detection; exceptions from startActivity, such as
     * ActivityNotFoundException, go to the caller, which is why cases 9 and 12 catch it.
     */
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns after the log line, without detection and without starting
        // anything.
        if (intent == null) {
            return;
        }
        // Detection runs before startActivity, so the intent is reported even if starting it then
        // fails.
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
