/*
 * A store dialog whose rows each buy one product with a tap. onViewCreated reads the "from"
 * argument into pageName, takes the activity-scoped RemoveAdsViewModel and caches the price views.
 * It binds most rows to fixed product ids, and these taps go through buy and startPurchase.
 * isPurchasing blocks further taps until billing answers, and a confirmed purchase closes the
 * dialog. The product list arrives through PlanObserver on inAppsLiveData; canShow and newInstance
 * are the static entry points, mirrored by Companion.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ClickDispatcher3;
import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.MerchandiseResolver;
import com.ixvonix.lib.PlanInitializer;
import com.ixvonix.lib.PlanObserver;
import com.ixvonix.lib.PurchaseRequest;
import com.ixvonix.lib.RemoveAdsViewModel;
import com.norsalix.art.activity.Merchandise;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The promotion store dialog: coin and diamond packs and unlimited hints, each bought with one tap,
 * with their prices once the products load, and a way on to the full store. pageName is where it
 * was opened from ("purchase", ...), used in its analytics event names.
 */
public final class PromotionStoreDialog extends BaseDialogFragment {
    public static final String TAG = "PromotionStoreDialog";
    private static final String ARG_FROM = "from";
    /**
     * canShow looks the dialog up by this tag, not by TAG, so the dialog must be shown under
     * "promotion_store_dialog" for the check to find it.
     */
    private static final String FRAGMENT_TAG = "promotion_store_dialog";

    /**
     * A single Companion whose private constructor keeps it the only instance. Its methods forward
     * to the static ones.
     */
    public static final Companion Companion = new Companion();

    /** The dialog's factory, for callers that reach it as a companion. */
    public static final class Companion {
        private Companion() {
        }

        public boolean canShow(@Nullable FragmentActivity activity) {
            return PromotionStoreDialog.canShow(activity);
        }

        @NotNull
        public PromotionStoreDialog newInstance(@NotNull String from) {
            return PromotionStoreDialog.newInstance(from);
        }
    }

    /** Whether the dialog may open over the activity: it is alive and shows no such dialog yet. */
    public static boolean canShow(@Nullable FragmentActivity activity) {
        // A null, finishing or destroyed activity cannot take a dialog.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        // True only when no fragment is registered under FRAGMENT_TAG.
        return activity.getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG) == null;
    }

    @NotNull
    public static PromotionStoreDialog newInstance(@NotNull String from) {
        PromotionStoreDialog dialog = new PromotionStoreDialog();
        Bundle arguments = new Bundle();
        // Kept in the arguments, so the value survives the fragment being recreated.
        arguments.putString(ARG_FROM, from);
        dialog.setArguments(arguments);
        return dialog;
    }

    /**
     * Empty until onViewCreated, and stays empty when the argument is missing.
     */
    @NotNull
    public String pageName = "";
    /** True from a purchase's start until billing answers; a click meanwhile starts nothing. */
    public boolean isPurchasing;
    /** Cleared when a price map arrives. */
    public boolean pricesReady;
    /**
     * Assigned in onViewCreated and null before it.
     */
    public RemoveAdsViewModel billingViewModel;

    /**
     * These views are assigned in onViewCreated and are null where the layout lacks the id.
     */
    @Nullable public TextView tvPrice400Coins;
    @Nullable public TextView tvPrice1000Coins;
    @Nullable public TextView tvPrice2000Coins;
    @Nullable public TextView tvPrice100Diamonds;
    @Nullable public TextView tvPrice300Diamonds;
    @Nullable public TextView tvPrice800Diamonds;
    @Nullable public TextView tvUnlimitedHintsPrice;
    @Nullable public TextView tvUnlimitedHintsOriginalPrice;
    @Nullable public View unlimitedHintsView;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_promotion_store, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        String from = arguments != null ? arguments.getString(ARG_FROM) : null;
        pageName = from != null ? from : "";
        // Scoped to the activity, so the instance is shared with the activity's other fragments
        // and outlives this dialog.
        billingViewModel = new ViewModelProvider(requireActivity()).get(RemoveAdsViewModel.class);
        tvPrice400Coins = view.findViewById(R.id.tv_price_400_coins);
        tvPrice1000Coins = view.findViewById(R.id.tv_price_1000_coins);
        tvPrice2000Coins = view.findViewById(R.id.tv_price_2000_coins);
        tvPrice100Diamonds = view.findViewById(R.id.tv_price_100_diamonds);
        tvPrice300Diamonds = view.findViewById(R.id.tv_price_300_diamonds);
        tvPrice800Diamonds = view.findViewById(R.id.tv_price_800_diamonds);
        tvUnlimitedHintsPrice = view.findViewById(R.id.tv_unlimited_hints_price);
        tvUnlimitedHintsOriginalPrice = view.findViewById(R.id.tv_unlimited_hints_original_price);
        unlimitedHintsView = view.findViewById(R.id.promotion_store_row_unlimited_hints);

        view.findViewById(R.id.tv_promotion_store_close).setOnClickListener(v -> dismissAllowingStateLoss());
        // The 2000-coin row and the premium link use their own handlers instead of buy().
        view.findViewById(R.id.promotion_store_row_2000_coins).setOnClickListener(new ClickDispatcher3(this, 11));
        view.findViewById(R.id.tv_promotion_store_premium).setOnClickListener(new ClickHandler(12, requireActivity(), this));
        // Each row is tied to a fixed product id, which MerchandiseResolver maps to a Merchandise
        // when tapped.
        bindPack(view, R.id.promotion_store_row_400_coins, "1.99usd_400coins");
        bindPack(view, R.id.promotion_store_row_1000_coins, "3.99usd_1000coins");
        bindPack(view, R.id.promotion_store_row_100_diamonds, "0.99usd_100diamonds");
        bindPack(view, R.id.promotion_store_row_300_diamonds, "1.99usd_300diamonds");
        bindPack(view, R.id.promotion_store_row_800_diamonds, "3.99usd_800diamonds");
        unlimitedHintsView.setOnClickListener(v -> buy(PlanInitializer.Companion.getUnlimitedHintsSku()));

        // Observed with the view's lifecycle, so updates stop when the dialog's view is gone.
        billingViewModel.inAppsLiveData.observe(getViewLifecycleOwner(), new PlanObserver(this, 11));
    }

    private void bindPack(View view, int rowId, String sku) {
        view.findViewById(rowId).setOnClickListener(v -> buy(sku));
    }

    private void buy(String sku) {
        // A tap while a purchase is running starts nothing.
        if (isPurchasing) {
            return;
        }
        Merchandise merchandise = MerchandiseResolver.fromProductId(sku);
        // An unknown product id, or one marked unavailable, ends the tap silently.
        if (merchandise != null && merchandise.available) {
            startPurchase(new PurchaseRequest(sku, "inapp", merchandise));
        }
    }

    /** Starts the purchase of the request's product; isPurchasing holds until billing answers. */
    public final void startPurchase(@NotNull PurchaseRequest request) {
        Activity activity = getActivity();
        // Returns before isPurchasing is set, so a later tap can still try again.
        if (activity == null || request.sku == null) {
            return;
        }
        // Set before the billing call, so a second tap during the flow is ignored by buy.
        isPurchasing = true;
        billingViewModel.purchase(activity, request.sku, request.token, purchased -> {
            // Any answer ends the busy state. Only TRUE closes the dialog; false or null keeps it
            // open for another try.
            isPurchasing = false;
            if (Boolean.TRUE.equals(purchased)) {
                dismissAllowingStateLoss();
            }
            return Unit.INSTANCE;
        });
    }
}
