/*
 * Serves as the shared base for store and promotion screens. On creation it locks phones to
 * portrait, logs a screen event, builds a hint-reward view model and a billing view model,
 * observes five billing streams, and only then calls the subclass's initContent. Subscription and
 * in-app price lists reach mProductMap through two handlers, and each handler clears its own
 * loading flag, so isLoading stays true until both lists have reported. bindPurchaseView tags each
 * product view with either a PurchaseRequest or a Reward. Paid items then flow through
 * onSkuPurchased, and free rewards through showHintRewardAd, which loads an ad and reports back
 * through the subclass hooks. PriceFormatter holds static helpers for price text and for choosing
 * which store activity to launch.
 */
package com.norsalix.art.activity;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AdHelper;
import com.ixvonix.lib.AdHelperFactory;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.BundleUtils;
import kotlin.jvm.functions.Function1;
import com.ixvonix.lib.DebugFlags;
import com.ixvonix.lib.HintRewardViewModel;
import com.ixvonix.lib.HintRewardViewModelFactory;
import com.ixvonix.lib.Log2;
import com.ixvonix.lib.MerchandiseResolver;
import com.ixvonix.lib.ProductPrice;
import com.ixvonix.lib.PlanInitializer;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.PurchaseRequest;
import com.ixvonix.lib.PurchaseCallback;
import com.ixvonix.lib.MerchandiseClickListener;
import com.ixvonix.lib.RemoveAdsHandler;
import com.ixvonix.lib.RemoveAdsViewModel;
import com.ixvonix.lib.Reward;
import com.ixvonix.lib.ToastUtil;
import kotlin.Unit;
import com.ixvonix.lib.UnlimitedHintsHandler;
import com.ixvonix.lib.UrlUtils;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.EventStorePropsView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BasePromotionActivity extends BaseActivity {
    /**
     * Fixed once when the class loads, in the static block below. It is true unless the debug flag
     * disables the Christmas promotion, and createStoreIntent reads it to choose Christmas screens
     * over the plain hints store.
     */
    public static final boolean CHRISTMAS_PROMOTION;

    /**
     * Read once from remote config when the class loads. When true, createStoreIntent chooses only
     * among event store screens and skips every other store check.
     */
    public static boolean newEventTabEnabled;

    /**
     * Whether the store screens show their test layout; set once, on when A/B tests may run.
     */
    public static boolean isTestVariant;

    /**
     * Subclass hook, called last in onCreate. By then both view models exist, mProductMap is an
     * empty map and every billing observer is registered, so content setup may use all of them.
     */
    public abstract void initContent();

    /**
     * Queried again each time a price list arrives. Returning null skips the notification, but the
     * prices are still merged into mProductMap.
     */
    @Nullable
    public abstract PriceCallback getProductsCallback();

    /**
     * Used as the prefix of analytics event names, for example a screen named store logs
     * store_onCreate and store_onClick.
     */
    @NotNull
    public abstract String getScreenName();

    /**
     * When non-null, this value is sent as the from parameter of the onCreate event. When null,
     * that event is logged with no bundle at all.
     */
    @Nullable
    public abstract String getFromSource();

    /**
     * Empty hook that showHintRewardAd runs just before an ad load starts.
     */
    public void onAdRequested() {

    }

    /**
     * Static helpers that cover price text and also the choice of which store activity to open.
     */
    public static final class PriceFormatter {
        @NotNull
        public static String formatPrice(@Nullable String currency, @Nullable Float price) {
            // Uses the device locale's currency style with the given currency code, so EUR and
            // 4.99 on a US-English device gives €4.99. A null or unknown code, or a null price,
            // makes the JDK call throw; that is caught here and the result is an empty string.
            String formatted = "";
            try {
                NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
                format.setCurrency(Currency.getInstance(currency));
                formatted = format.format(price);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return formatted;
        }

        @NotNull
        public static String getOriginalPriceText(@NotNull BasePromotionActivity context, @Nullable String currency) {
            String priceText;
            // A null currency gets the USD text, the same as any code not listed below.
            if (currency == null) {
                return context.getString(R.string.promotion_store_year_subscription_original_price_USD);
            }
            // Each listed ISO code maps to its own string resource. USD and every unlisted code,
            // for example MXN, fall through to the USD text.
            switch (currency) {

                case "EUR":
                    priceText = context.getString(R.string.promotion_store_year_subscription_original_price_EUR);
                    break;
                case "GBP":
                    priceText = context.getString(R.string.promotion_store_year_subscription_original_price_GBP);
                    break;
                case "CHF":
                    priceText = context.getString(R.string.promotion_store_year_subscription_original_price_CHF);
                    break;
                case "RUB":
                    priceText = context.getString(R.string.promotion_store_year_subscription_original_price_RUB);
                    break;
                case "BRL":
                    priceText = context.getString(R.string.promotion_store_year_subscription_original_price_BRL);
                    break;
                case "AUD":
                    priceText = context.getString(R.string.promotion_store_year_subscription_original_price_AUD);
                    break;
                case "CAD":
                    priceText = context.getString(R.string.promotion_store_year_subscription_original_price_CAD);
                    break;
                case "JPY":
                    priceText = context.getString(R.string.promotion_store_year_subscription_original_price_JPY);
                    break;
                case "KRW":
                    priceText = context.getString(R.string.promotion_store_year_subscription_original_price_KRW);
                    break;
                case "INR":
                    priceText = context.getString(R.string.promotion_store_year_subscription_original_price_INR);
                    break;
                case "AED":
                    priceText = context.getString(R.string.promotion_store_year_subscription_original_price_AED);
                    break;
                case "SAR":
                    priceText = context.getString(R.string.promotion_store_year_subscription_original_price_SAR);
                    break;
                case "SEK":
                    priceText = context.getString(R.string.promotion_store_year_subscription_original_price_SEK);
                    break;
                case "USD":
                default:
                    priceText = context.getString(R.string.promotion_store_year_subscription_original_price_USD);
                    break;
            }
            return priceText;
        }

        @NotNull
        public static Intent createStoreIntent(@NotNull Context context, boolean immediateResult) {
            Intent intent = null;
            // The remote-config event tab takes precedence over everything else. Inside it, the
            // debug event-props flag beats the app-config new-tab flag, and if neither is set the
            // Halloween store is used.
            if (newEventTabEnabled) {
                if (DebugFlags.isEventPropsEnabled()) {
                    intent = new Intent(context, EventPropsStoreActivity.class);
                } else {
                    if (AppConfig.enableNewEventTab) {
                        intent = new Intent(context, EventStoreActivity.class);
                    } else {
                        intent = new Intent(context, HalloweenPromotionStoreActivity.class);
                    }
                }
            } else {
                // Without the event tab, the checks run in this order: dialog-style debug flag,
                // Christmas-store debug flag, Halloween app config, then CHRISTMAS_PROMOTION.
                // Where the Halloween or Christmas branch applies, users whose unlimited-hints
                // pref is set get the promotion activity rather than the store.
                if (DebugFlags.isDialogStyle()) {
                    intent = new Intent(context, DialogStylePromotionStoreActivity.class);
                } else if (DebugFlags.isChristmasStore()) {
                    intent = new Intent(context, ChristmasPromotionStoreActivity.class);
                } else if (AppConfig.halloweenStore) {
                    if (PrefUtils.getBoolean(context, "prefGrantUnlimitedHints", false)) {
                        intent = new Intent(context, HalloweenPromotionActivity.class);
                    } else {
                        intent = new Intent(context, HalloweenPromotionStoreActivity.class);
                    }
                } else {
                    if (CHRISTMAS_PROMOTION) {
                        if (PrefUtils.getBoolean(context, "prefGrantUnlimitedHints", false)) {
                            intent = new Intent(context, ChristmasPromotionActivity.class);
                        } else {
                            intent = new Intent(context, ChristmasPromotionStoreActivity.class);
                        }
                    } else {
                        intent = new Intent(context, HintsStoreActivity.class);
                    }
                    // Only the Christmas or hints-store branch puts immediate_result on the
                    // intent. HintRewardCallback reads this extra, so the other screens read it as
                    // false and never finish with a reward result.
                    intent.putExtra("immediate_result", immediateResult);
                }
            }
            return intent;
        }
    }

    /**
     * callback for query inapp or subs items
     */
    public interface PriceCallback {
        /**
         * Receives a single batch, either the subscription prices or the in-app prices, not the
         * merged map. It can therefore run twice per screen.
         */
        void onProductsLoaded(@NotNull HashMap<String, ProductPrice> priceMap);
    }

    /**
     * 购买sku
     *
     * @param purchase     到底买的啥
     * @param eventHandler 买完之后
     */
    public final void onSkuPurchased(@NotNull PurchaseRequest purchase, @Nullable Function1<? super Boolean, Unit> eventHandler) {
        // Runs only when both sku and token are non-empty; otherwise the call does nothing and
        // shows no toast.
        Log2.info("w", "notifySkuPurchased, purchase: " + purchase);
        boolean skuAvailable = !TextUtils.isEmpty(purchase.sku) && !TextUtils.isEmpty(purchase.token);
        if (skuAvailable) {
            String sku = purchase.sku;
            String token = purchase.token;
            // Refuses to buy something already owned. A subscription sku is refused when a
            // subscription is active, an unlimited-hints sku when unlimited hints are owned, and a
            // remove-ads sku when ads are already removed. Each case shows a toast and returns
            // before the purchase starts.
            if (PlanInitializer.Companion.getSubscriptionSkus().contains(sku)) {
                if (mBillingViewModel.hasSubscription()) {
                    ToastUtil.Companion.makeText(this, R.string.toast_message_already_subscribe, 0).show();
                    return;
                }
            } else if (PlanInitializer.Companion.isUnlimitedHintsSku(sku)) {
                if (mBillingViewModel.hasUnlimitedHints()) {
                    ToastUtil.Companion.makeText(this, R.string.toast_message_already_unlimited_hints, 0).show();
                    return;
                }
            } else if (PlanInitializer.Companion.isRemoveAdsSku(sku)) {
                if (mBillingViewModel.hasRemoveAds()) {
                    ToastUtil.Companion.makeText(this, R.string.toast_message_already_remove_ads, 0).show();
                    return;
                }
            }
            mBillingViewModel.purchase(this, sku, token, eventHandler);
            // Set only after the purchase flow has been started; onResume clears it again.
            purchasePending = true;
        }
    }

    public final void logCancelClick() {
        // Logs an event named after the screen with the suffix _onClick and btn_text set to
        // cancel, for example store_onClick.
        String name = getScreenName() + "_" + "onClick";
        Bundle bundle = BundleUtils.create("btn_text", "cancel");
        AnalyticsTracker.Companion.logEvent(bundle, name);
    }

    //这个页面需要的按钮点击事件
    public final void setupPlanView(@Nullable View view, @Nullable String sku, @Nullable String token, @Nullable Function1<? super Boolean, Unit> callback) {
        bindPurchaseView(view, sku, token, callback);
    }

    public final void bindPurchaseView(@Nullable View view, @Nullable String sku, @Nullable String token, @Nullable Function1<? super Boolean, Unit> callback) {
        // A null view, or a locked event-props view, gets no tag and no click listener.
        if (view == null)
            return;
        if (view instanceof EventStorePropsView) {
            if (((EventStorePropsView) view).isLocked())
                return;
        }
        Merchandise merchandise = null;

        // A null or empty sku builds a fixed Merchandise instead of resolving one. A sku that does
        // not resolve leaves the view unbound.
        if (TextUtils.isEmpty(sku)) {
            merchandise = new Merchandise(1, 1, false);
        } else {
            merchandise = MerchandiseResolver.fromProductId(sku);
            if (merchandise == null)
                return;
        }
        // Products on sale are tagged as PurchaseRequest and the free reward item as Reward.
        // PromotionDialogListener casts the tag back to Reward.
        if (merchandise.available) {
            view.setTag(new PurchaseRequest(sku, token, merchandise));
        } else {
            view.setTag(new Reward(merchandise));
        }
        // The click listener gets the same merchandise and callback that were used to build the
        // tag above.
        view.setOnClickListener(new MerchandiseClickListener(this, sku, callback, merchandise));
    }

    public final void showHintRewardAd(Reward reward, boolean showDirectly) {
        // A user who already owns unlimited hints gets a toast instead of an ad.
        if (mBillingViewModel.hasUnlimitedHints()) {
            ToastUtil.Companion.makeText(this, R.string.toast_message_already_unlimited_hints, 0).show();
            return;
        }
        // showDirectly picks the rewarded ad, otherwise the interstitial; PromotionDialogListener
        // passes its rewarded flag straight through as this value.
        AdHelper adHelper = showDirectly ? rewardedAd : interstitialAd;
        HintRewardCallback adListener = new HintRewardCallback(this, reward);
        onAdRequested();
        // HintAdCallback shows the ad as soon as it loads. HintRewardCallback grants the hints
        // when the reward is earned and reports the result when the ad closes.
        adHelper.load(this, new HintAdCallback(adHelper, this, adListener));
    }

    static {
        CHRISTMAS_PROMOTION = !DebugFlags.isChristmasPromotionDisabled();
        newEventTabEnabled = FirebaseRemoteConfigManager.Companion.getInstance().isNewEventTabEnabled();
        isTestVariant = DebugFlags.allowsAbTests();
    }

    /**
     * Receives the default hint amount after an earned reward, once the ad closes, on screens not
     * opened with immediate_result.
     */
    public abstract void onRewardResult(int hintAmount);

    /**
     * Empty hook that runs when a hint ad closes, when an ad fails to load, and at the end of
     * onDestroy.
     */
    public void onAdDismissed() {

    }

    /*
     * public fields
     */
    public RemoveAdsViewModel mBillingViewModel;

    /**
     * Created in onCreate and set to null in both finish and onDestroy, so every reader must check
     * for null.
     */
    @Nullable
    public HashMap<String, ProductPrice> mProductMap;//from sku to price
    /**
     * Each loading flag starts true only if its sku list is non-empty, so an empty list counts as
     * already loaded. The matching load handler sets the flag to false.
     */
    public boolean subscriptionsLoading = !PlanInitializer.Companion.getSubscriptionSkus().isEmpty();
    public boolean inAppsLoading = !PlanInitializer.Companion.getPurchaseSkus().isEmpty();

    /**
     * Scoped to this activity's view-model store; HintRewardCallback grants hints through it.
     */
    public HintRewardViewModel hintRewardViewModel;

    /**
     * Set when an ad reports an earned reward and consumed when that ad closes, so closing an ad
     * without earning grants nothing.
     */
    public boolean rewardPending;
    public boolean purchasePending;

    @NotNull
    public final AdHelper interstitialAd;
    @NotNull
    public final AdHelper rewardedAd;

    {
        // A new pair of ad helpers is created for each activity instance, and both are released in
        // onDestroy.
        interstitialAd = AdHelperFactory.createInterstitial();
        rewardedAd = AdHelperFactory.createRewarded();
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On phones the orientation is locked to portrait (Android orientation value 1); tablets
        // keep whatever orientation they have.
        if (!UrlUtils.isTablet(this)) {
            // Orientation is left unlocked on API 26 and 27
            int apiLevel = Build.VERSION.SDK_INT;
            if (apiLevel != Build.VERSION_CODES.O && apiLevel != Build.VERSION_CODES.O_MR1)
                setRequestedOrientation(1);
        }

        String from = getFromSource();
        Bundle bundle = (from == null) ? null : BundleUtils.create("from", from);
        AnalyticsTracker.Companion.logEvent(bundle, getScreenName() + "_" + "onCreate");

        Application application = getApplication();
        HintRewardViewModelFactory hintRewardViewModelFactory = new HintRewardViewModelFactory(application);
        // The hint-reward model is built by a factory that takes the Application; the billing
        // model below uses the default factory.
        ViewModelProvider viewModelProvider = new ViewModelProvider(getViewModelStore(), hintRewardViewModelFactory);
        hintRewardViewModel = viewModelProvider.get(HintRewardViewModel.class);

        mProductMap = new HashMap<>();
        mBillingViewModel = new ViewModelProvider(this).get(RemoveAdsViewModel.class);

        // All five observers are tied to this activity's lifecycle, and each wraps a handler that
        // holds this activity. The first two handlers fill mProductMap and clear the loading
        // flags.
        mBillingViewModel.subscriptionsLiveData.observe(this, new CallbackObserver(new SubscriptionsLoadedHandler(this)));
        mBillingViewModel.inAppsLiveData.observe(this, new CallbackObserver(new InAppLoadedHandler(this)));
        mBillingViewModel.unlimitedHintsLiveData.observe(this, new CallbackObserver(new UnlimitedHintsHandler(this)));
        mBillingViewModel.removeAdsLiveData.observe(this, new CallbackObserver(new RemoveAdsHandler(this)));
        mBillingViewModel.purchaseResultLiveData.observe(this, new CallbackObserver(new PurchaseCallback(this)));

        initContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears and drops the price map, releases both ad helpers, and then runs onAdDismissed.
        if (mProductMap != null) {
            mProductMap.clear();
        }
        mProductMap = null;
        interstitialAd.release();
        rewardedAd.release();
        onAdDismissed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both helpers' resumed flags follow whether the activity is in the foreground: false
        // here, true again in onResume.
        interstitialAd.resumed = false;
        rewardedAd.resumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // layout fullscreen, fullscreen and layout stable system UI flags
        int visibility = getWindow().getDecorView().getSystemUiVisibility() | 0x400 | 4 | 0x100;
        getWindow().getDecorView().setSystemUiVisibility(visibility);
        // Coming back to the screen, for example after the billing flow, clears purchasePending.
        purchasePending = false;
        interstitialAd.resumed = true;
        rewardedAd.resumed = true;
    }

    @Override
    public void finish() {
        super.finish();
        // Drops the price map as soon as finish is called, before onDestroy. Price lists that
        // arrive later skip the merge but still reach the price callback and still clear their
        // loading flags.
        if (mProductMap != null) {
            mProductMap.clear();
        }
        mProductMap = null;
    }

    public final boolean isLoading() {
        // True while either price list is still pending; for example, subscriptions loaded with
        // in-app prices still pending gives true.
        return inAppsLoading || subscriptionsLoading;
    }

    public final void openUrl(@NotNull String link) {
        // If no app can open the link, the user sees a no-browser toast instead of a crash.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
            safeDkStartActivity(this, intent);
        } catch (ActivityNotFoundException anfe) {
            ToastUtil.Companion.makeText(this, R.string.toast_message_no_browser, 0).show();
        }
    }

    public static void safeDkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored. Any other intent goes to BrandSafetyUtils.detectAdClick first,
        // and an exception from startActivity reaches the caller, which openUrl catches.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is reported to DetectTouchUtils first; the return value is the normal
        // dispatch result.
        DetectTouchUtils.activityOnTouch("bolts", ev);
        return super.dispatchTouchEvent(ev);
    }
}
