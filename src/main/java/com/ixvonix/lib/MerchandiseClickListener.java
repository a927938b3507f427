/*
 * Handles a tap on a store item in a BasePromotionActivity. The clicked view's tag decides the
 * action, and the SKU string decides the analytics label. The handler logs the activity's pending
 * and loading state, maps the SKU to a button label and reports store events. It then starts a
 * purchase for a PurchaseRequest tag or runs the hint reward flow for a Reward tag. The reward
 * flow either gives hints through an ad or an unlock dialog, or grants the default hint amount
 * directly and may end the activity with a result.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.activity.BasePromotionActivity;
import com.norsalix.art.activity.Merchandise;
import com.norsalix.art.activity.PromotionDialogListener;
import com.norsalix.art.activity.fragment.RewardUnlockDialog;

import java.util.Objects;

public final class MerchandiseClickListener implements View.OnClickListener {
    public final BasePromotionActivity activity;
    public final Function1 callback;
    public final Merchandise merchandise;
    public final String sku;

    /**
     * sku may be null, and such a click is reported as a video item; the callback is only passed
     * on to the purchase call.
     */
    public MerchandiseClickListener(BasePromotionActivity basePromotionActivity, String sku, Function1 callback, Merchandise merchandise) {
        this.activity = basePromotionActivity;
        this.sku = sku;
        this.callback = callback;
        this.merchandise = merchandise;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str;
        BasePromotionActivity owner = this.activity;
        String sku = this.sku;
        Function1 callback = this.callback;
        Merchandise it = this.merchandise;
        KotlinChecks.checkNotNullParameter(owner, "this$0");
        KotlinChecks.checkNotNullParameter(it, "$it");
        // The view's tag selects the action; a tag that is neither a PurchaseRequest nor a Reward
        // produces analytics only.
        Object tag = view.getTag();
        StringBuilder sb = CommonUtils.newBuilder("onClick merchandise, isPurchasingInProgress: ");
        sb.append(owner.purchasePending);
        sb.append(", isPreparingPurchaseInfo: ");
        sb.append(owner.isLoading());
        sb.append(", type: ");
        sb.append(tag);
        Logger2.info("w", sb.toString());
        // Clicks are dropped while a purchase is pending. PurchaseRequest clicks are also dropped
        // while purchase info is loading, but Reward clicks still pass during loading.
        if (!(tag instanceof PurchaseRequest) || !owner.isLoading()) {
            if (!owner.purchasePending) {
                if (sku != null) {
                    // Maps each listed SKU to the btn_text label. Several SKUs share a label, the
                    // empty SKU counts as month, and any unlisted SKU becomes unknown.
                    switch (sku) {
                        case "1.99usd_12hints":
                            str = "12hints";
                            break;
                        case "1.99usd_week_discount":
                            str = "week";
                            break;
                        case "12.99usd_month":
                            str = "month";
                            break;
                        case "3.99usd_unlimitedhints":
                            str = "unlimitedHints";
                            break;
                        case "39.99usd_year_xmas":
                            str = "year";
                            break;
                        case "4.99usd_unlimitedhint":
                            str = "unlimitedHints";
                            break;
                        case "4.99usd_week":
                            str = "week";
                            break;
                        case "4.99usd_week_discount":
                            str = "week";
                            break;
                        case "59.99usd_year_discount":
                            str = "year";
                            break;
                        case "5.99usd_50hints":
                            // This SKU and the 6.99 remove-ads SKU below also send their own
                            // store_props_onClick event before the shared screen event.
                            AnalyticsTracker.AnalyticsEvent.dispatchEvent(UiAndLogHelpers.bundleOf("button", "Hint x 50"), "store_props_onClick");
                            str = "50hints";
                            break;
                        case "5.99usd_month_discount":
                            str = "month";
                            break;
                        case "5.99usd_removeads":
                            str = "remove_ad";
                            break;
                        case "6.99usd_unlimitedhints_xmas":
                            str = "unlimitedHints";
                            break;
                        case "6.99_remove_ads":
                            AnalyticsTracker.AnalyticsEvent.dispatchEvent(UiAndLogHelpers.bundleOf("button", "Remove all ads"), "store_props_onClick");
                            str = "remove_ad";
                            break;
                        case "89.99usd_year":
                            str = "year";
                            break;
                        case "9.99_unlimitedhints":
                            str = "unlimitedHints";
                            break;
                        case "9.99usd_unlimitedhints":
                            str = "unlimitedHints";
                            break;
                        case "9.99usd_year_discount":
                            str = "year";
                            break;
                        case "":
                            str = "month";
                            break;
                        default:
                            str = "unknown";
                            break;
                    }
                } else {
                    str = "video";
                }
                // Every SKU mapped to unlimitedHints gets its store_props_onClick event here, in
                // one place, rather than in each case above.
                if (KotlinChecks.areEqual(str, "unlimitedHints")) {
                    AnalyticsTracker.AnalyticsEvent.dispatchEvent(UiAndLogHelpers.bundleOf("button", "Unlimited Hints"), "store_props_onClick");
                }
                AnalyticsTracker.AnalyticsEvent reporter = AnalyticsTracker.reporter;
                // The screen event is named from the activity's screen name plus "_onClick"; a
                // screen named store yields store_onClick. It is sent for every click that passes
                // the guards.
                String eventName = owner.getScreenName() + "_onClick";
                Bundle bundleOf = UiAndLogHelpers.bundleOf("btn_text", str);
                AnalyticsTracker.AnalyticsEvent.dispatchEvent(bundleOf, eventName);
                if (tag instanceof PurchaseRequest) {
                    KotlinChecks.checkNotNullExpressionValue(tag, "tag");
                    // The purchase is handed to the activity together with the callback, and this
                    // listener does nothing further with it.
                    owner.onSkuPurchased((PurchaseRequest) tag, callback);
                } else if (tag instanceof Reward) {
                    Objects.requireNonNull(AdRewardTracker.INSTANCE);
                    // When ad_hint rewards are enabled, hints come through an ad or the unlock
                    // dialog. Otherwise, the default amount is granted at once further down.
                    if (AdRewardTracker.isEnabled(owner, "ad_hint", true)) {
                        RemoveAdsViewModel removeAdsViewModel = owner.mBillingViewModel;
                        if (removeAdsViewModel != null) {
                            // A user who already has unlimited hints gets a short toast and no ad.
                            if (removeAdsViewModel.hasUnlimitedHints()) {
                                ToastUtil.factory.makeText(owner, R.string.toast_message_already_unlimited_hints, 0).show();
                                return;
                            }
                            // A loaded interstitialAd shows the reward ad directly. Otherwise, an
                            // unlock dialog is shown under the fragment tag "hint", with a
                            // listener that receives the activity and the Reward tag.
                            if (owner.interstitialAd.isLoaded()) {
                                KotlinChecks.checkNotNullExpressionValue(tag, "tag");
                                owner.showHintRewardAd((Reward) tag, false);
                                return;
                            }
                            FragmentManager supportFragmentManager = owner.getSupportFragmentManager();
                            KotlinChecks.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                            RewardUnlockDialog dialog = RewardUnlockDialog.UnlockDialogFactory.INSTANCE.newInstance("hint_store");
                            dialog.setListener(new PromotionDialogListener(owner, tag));
                            dialog.show(supportFragmentManager, "hint");
                            return;
                        }
                        KotlinChecks.throwUninitialized("mBillingViewModel");
                        throw null;
                    }
                    HintRewardViewModel hintRewardViewModel = owner.hintRewardViewModel;
                    if (hintRewardViewModel != null) {
                        HintManager hintManager = HintManager.INSTANCE;
                        Objects.requireNonNull(hintManager);
                        // The same amount goes to the view model and to onRewardResult, so both
                        // see one count.
                        int amount = HintManager.rewardHintDefaultAmount;
                        hintRewardViewModel.grantRewardHints(amount);
                        owner.onRewardResult(amount);
                        // When the activity was started with immediate_result, it closes at once
                        // with result code -1 and the extras make_reward and merchandise_info;
                        // otherwise it stays open.
                        if (owner.getIntent().getBooleanExtra("immediate_result", false)) {
                            Intent intent = new Intent();
                            intent.putExtra("make_reward", true);
                            intent.putExtra("merchandise_info", it);
                            owner.setResult(-1, intent);
                            owner.finish();
                            return;
                        }
                        return;
                    }
                    KotlinChecks.throwUninitialized("hintRewardViewModel");
                    throw null;
                }
            }
        }
    }
}
