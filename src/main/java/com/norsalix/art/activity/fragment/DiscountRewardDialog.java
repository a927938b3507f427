/*
 * Shows one discount offer in a dialog and lets the user act on it. onCreateView inflates the
 * layout and builds the binding, and it fails fast if a required child view is missing.
 * onViewCreated then fetches the billing and activity view models, restyles the views and wires
 * click listeners for the offer chosen by discountType. It also subscribes to one of two billing
 * price streams, whose updaters overwrite the placeholder price texts. purchaseSubscription checks
 * what the user already owns before asking the billing view model to buy a SKU. discountType must
 * be assigned before the view is created, because onViewCreated reads it once to pick both the
 * layout and the price stream, while the updaters compare against it again on every emission.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.ClickDispatcher4;
import android.animation.ObjectAnimator;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ActivityPurchaseClickListener;
import com.ixvonix.lib.ActivityViewModel;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.ApplicationViewModelFactory;
import kotlin.jvm.functions.Function1;
import com.ixvonix.lib.DialogDiscountRewardBinding;
import com.ixvonix.lib.DimensionUtils;
import com.ixvonix.lib.DiscountType;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.MonthlyPlanClickListener;
import com.ixvonix.lib.NullChecks;
import com.ixvonix.lib.PlanInitializer;
import com.ixvonix.lib.PurchaseClickListener;
import com.ixvonix.lib.PurchaseJob;
import com.ixvonix.lib.RemoveAdsViewModel;
import com.ixvonix.lib.ToastUtil;
import com.ixvonix.lib.TypedClickListener;
import kotlin.Unit;
import com.ixvonix.lib.ViewClickHandler;
import com.ixvonix.lib.CommonUtils;
import com.norsalix.art.view.RobotoBlackTextView;
import com.norsalix.art.view.RobotoTextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * binding and discountType are public and read directly by SubscriptionPriceUpdater and
 * UnlimitedPriceUpdater, so renaming them or narrowing their visibility breaks those classes;
 * initDialog is inherited from BaseDialogFragment.
 */
public final class DiscountRewardDialog extends BaseDialogFragment {
    /**
     * Created in onViewCreated from a provider scoped to this fragment and null until then, so
     * purchaseSubscription called with an attached activity before the view exists ends in
     * throwUninitialized.
     */
    public RemoveAdsViewModel billingViewModel;

    /**
     * Obtained from the host activity's provider through ApplicationViewModelFactory, so it is the
     * same instance anything else gets when asking that activity for ActivityViewModel; it stays
     * null when no activity is attached at view creation.
     */
    @Nullable
    public ActivityViewModel activityViewModel;
    /**
     * Assigned only in onCreateView, after all required children are found. Every later read, here
     * and in both price updaters, is followed by a null check that ends in throwUninitialized, so
     * use before the view exists fails at once instead of touching a null view.
     */
    public DialogDiscountRewardBinding binding;
    @Nullable
    public PurchaseJob purchaseJob;
    public static final int INITIAL_STATE = 0;
    /**
     * Chooses the offer branch in onViewCreated by ordinal and is compared again by the price
     * updaters on each emission. It starts as UNKNOWN, so unless a caller assigns it before the
     * view is created, the dialog shows whichever branch that constant's ordinal selects.
     */
    @NotNull
    public DiscountType discountType = DiscountType.UNKNOWN;
    /**
     * Starts empty. Each of the seven styled branches in onViewCreated overwrites it with its own
     * fixed product string, so it stays empty only when the ordinal falls through to default.
     */
    @NotNull
    public String productId = "";

    /**
     * Style is set here rather than in onCreateView because DialogFragment builds its dialog
     * between these two callbacks, and setStyle only affects a dialog that has not been created
     * yet.
     */
    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // STYLE_NO_TITLE removes the dialog's title area; the theme argument supplies the rest of
        // the window's look.
        setStyle(STYLE_NO_TITLE, R.style.ChristmasDiscountDialogStyle);
        initDialog();
    }

    /**
     * Inflates with attachToRoot false because the fragment machinery attaches the returned view
     * itself. The nine required children are then looked up one by one. The first one missing
     * stores its id in i, and control drops through the nested else branches to the exception at
     * the end, so the binding is built only when every child is present.
     */
    @Override
    @NotNull
    public final View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        NullChecks.checkParam(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_discount_reward, viewGroup, false);
        int i;
        // Lookups run in the order buy_tv, claim_tv, close_iv, dialog_bg_iv, hint_close_iv,
        // old_price_tv, play_iv, price_tv, tag_iv. When several children are missing, only the
        // first in this order is reported.
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.buy_tv);
        if (appCompatTextView != null) {
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.claim_tv);
            if (appCompatTextView2 != null) {
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.close_iv);
                if (appCompatImageView != null) {
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.dialog_bg_iv);
                    if (appCompatImageView2 != null) {
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.hint_close_iv);
                        if (appCompatImageView3 != null) {
                            RobotoTextView robotoTextView = (RobotoTextView) ViewBindings.findChildViewById(inflate, R.id.old_price_tv);
                            if (robotoTextView != null) {
                                AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.play_iv);
                                if (appCompatImageView4 != null) {
                                    RobotoBlackTextView robotoBlackTextView = (RobotoBlackTextView) ViewBindings.findChildViewById(inflate, R.id.price_tv);
                                    if (robotoBlackTextView != null) {
                                        AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.tag_iv);
                                        if (appCompatImageView5 != null) {
                                            // The inflated root is cast to ConstraintLayout, so a
                                            // layout whose root is another view type fails here
                                            // with ClassCastException before binding is assigned.
                                            this.binding = new DialogDiscountRewardBinding((ConstraintLayout) inflate, appCompatTextView, appCompatTextView2, appCompatImageView, appCompatImageView2, appCompatImageView3, robotoTextView, appCompatImageView4, robotoBlackTextView, appCompatImageView5);
                                            // getDialog returns null when the fragment is not
                                            // shown as a dialog, and getWindow can also return
                                            // null. In either case the window setup is skipped,
                                            // and the view is still returned without it.
                                            Dialog dialog = getDialog();
                                            if (dialog != null) {
                                                Window window = dialog.getWindow();
                                                if (window != null) {
                                                    CommonUtils.setupDialogWindow(0, window, 1);
                                                }
                                            }
                                            // binding was assigned just above, so this returns its
                                            // b view as the fragment's view; the
                                            // throwUninitialized path only covers the field read.
                                            DialogDiscountRewardBinding dialogDiscountRewardBinding = this.binding;
                                            if (dialogDiscountRewardBinding != null) {
                                                ConstraintLayout constraintLayout = dialogDiscountRewardBinding.b;
                                                NullChecks.checkExpr(constraintLayout, "binding.root");
                                                return constraintLayout;
                                            }
                                            NullChecks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        i = R.id.tag_iv;
                                    } else {
                                        i = R.id.price_tv;
                                    }
                                } else {
                                    i = R.id.play_iv;
                                }
                            } else {
                                i = R.id.old_price_tv;
                            }
                        } else {
                            i = R.id.hint_close_iv;
                        }
                    } else {
                        i = R.id.dialog_bg_iv;
                    }
                } else {
                    // Example: buy_tv and claim_tv are found but close_iv is not, so this branch
                    // sets i to R.id.close_iv and the message names that id; the later lookups are
                    // never attempted.
                    i = R.id.close_iv;
                }
            } else {
                i = R.id.claim_tv;
            }
        } else {
            i = R.id.buy_tv;
        }
        // getResourceName gives the full package:type/entry name of the id for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        // A missing child surfaces here as a NullPointerException that carries the resource name,
        // so the failure points at the layout rather than at a later access to a null view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Every creation of the view reruns all the setup below: the view models are looked up,
     * listeners are set, animations are started and a fresh price observer is registered. All of
     * it is driven by the value discountType holds at this moment.
     */
    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        NullChecks.checkParam(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity activity = getActivity();
        // Without a host activity the method returns before any view model, listener or observer
        // is set up and before the create event is logged, so this class attaches no handlers to
        // the inflated layout.
        if (activity == null) {
            return;
        }
        // Scoped to this fragment: the same RemoveAdsViewModel comes back to this fragment across
        // configuration changes, but a different dialog instance gets its own.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        this.billingViewModel = viewModelProvider.get(RemoveAdsViewModel.class);
        // The factory needs the Application, taken from the activity already checked for null
        // above.
        Application application = activity.getApplication();
        NullChecks.checkExpr(application, "parentActivity.application");
        // Scoped to the activity, so this instance outlives the dialog and is shared with anything
        // else in that activity that asks for ActivityViewModel.
        this.activityViewModel = new ViewModelProvider(activity, new ApplicationViewModelFactory(application)).get(ActivityViewModel.class);
        DialogDiscountRewardBinding dialogDiscountRewardBinding = this.binding;
        // The paint change on i is made before the switch, so i carries it in every case,
        // including the cases that never set i's text or visibility.
        if (dialogDiscountRewardBinding != null) {
            // strike through the old price
            dialogDiscountRewardBinding.i.getPaint().setFlags(16);
            // Each step below re-reads binding and checks it. binding is set in onCreateView and
            // nothing in this class clears it, so these checks fire only if the view was never
            // created.
            DialogDiscountRewardBinding dialogDiscountRewardBinding2 = this.binding;
            if (dialogDiscountRewardBinding2 != null) {
                // The close button always dismisses through MonthlyPlanClickListener mode 0; case 1
                // may hide it and add a second close view.
                dialogDiscountRewardBinding2.f.setOnClickListener(new MonthlyPlanClickListener(this, 0));
                // Dispatches on the ordinal, so the case numbers follow the declaration order of
                // the DiscountType constants; inserting or reordering constants moves offers
                // between branches. Cases 0 to 6 restyle the views, and default leaves the
                // inflated layout with only the listener on f set above.
                switch (this.discountType.ordinal()) {
                    // Case 0 shows i with a fixed old-price string, sets k's text and g's image,
                    // moves k with its own margin dimension, wires c with PurchaseClickListener
                    // (argument 0), tags l with the hot image and records removeallads. The
                    // strings are resource defaults that a price observer may later overwrite with
                    // billing prices.
                    case 0:
                        // Inside every case, a null binding at any step ends in
                        // throwUninitialized. A case therefore either runs all of its steps and
                        // breaks, or throws; no case falls through into the next.
                        DialogDiscountRewardBinding dialogDiscountRewardBinding3 = this.binding;
                        if (dialogDiscountRewardBinding3 != null) {
                            dialogDiscountRewardBinding3.i.setVisibility(View.VISIBLE);
                            DialogDiscountRewardBinding dialogDiscountRewardBinding4 = this.binding;
                            if (dialogDiscountRewardBinding4 != null) {
                                dialogDiscountRewardBinding4.i.setText(activity.getResources().getString(R.string.default_price_6_99));
                                DialogDiscountRewardBinding dialogDiscountRewardBinding5 = this.binding;
                                if (dialogDiscountRewardBinding5 != null) {
                                    dialogDiscountRewardBinding5.k.setText(activity.getResources().getString(R.string.default_price_4_99));
                                    DialogDiscountRewardBinding dialogDiscountRewardBinding6 = this.binding;
                                    if (dialogDiscountRewardBinding6 != null) {
                                        // g's image is replaced in every one of cases 0 to 6, so
                                        // only the default branch keeps the image from the layout.
                                        dialogDiscountRewardBinding6.g.setImageResource(R.drawable.img_xmas_spin_reward_dialog_remove_ads);
                                        DialogDiscountRewardBinding dialogDiscountRewardBinding7 = this.binding;
                                        if (dialogDiscountRewardBinding7 != null) {
                                            // The margin changes only when k's layout params are
                                            // MarginLayoutParams. With any other params class the
                                            // step is skipped silently and k keeps its inflated
                                            // position.
                                            ViewGroup.LayoutParams layoutParams = dialogDiscountRewardBinding7.k.getLayoutParams();
                                            if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                                                layoutParams = null;
                                            }
                                            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                                            if (marginLayoutParams != null) {
                                                // Cases 0, 1, 2, 3 and 6 set k's top margin from a
                                                // dimension resource; cases 4 and 5 leave it alone.
                                                // getDimensionPixelSize rounds to whole pixels and
                                                // turns any nonzero size into at least one pixel.
                                                marginLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.discount_dialog_remove_ad_price_margin_top);
                                                DialogDiscountRewardBinding dialogDiscountRewardBinding8 = this.binding;
                                                if (dialogDiscountRewardBinding8 != null) {
                                                    // The params object was edited in place, so
                                                    // setLayoutParams hands it back and makes k request
                                                    // a new layout. Without this call the new margin may
                                                    // not show until something else triggers a layout
                                                    // pass.
                                                    dialogDiscountRewardBinding8.k.setLayoutParams(marginLayoutParams);
                                                } else {
                                                    NullChecks.throwUninitialized("binding");
                                                    throw null;
                                                }
                                            }
                                            DialogDiscountRewardBinding dialogDiscountRewardBinding9 = this.binding;
                                            if (dialogDiscountRewardBinding9 != null) {
                                                // The listener on c differs by case:
                                                // PurchaseClickListener in cases 0 and 3,
                                                // ActivityPurchaseClickListener in cases 2 and 4,
                                                // ClickDispatcher4 in case 1, TypedClickListener in
                                                // case 5 and ViewClickHandler in case 6.
                                                dialogDiscountRewardBinding9.c.setOnClickListener(new PurchaseClickListener(this, activity, 0));
                                                DialogDiscountRewardBinding dialogDiscountRewardBinding10 = this.binding;
                                                if (dialogDiscountRewardBinding10 != null) {
                                                    // Cases 0, 2 and 3 use this hot tag image, cases 4
                                                    // and 5 set their own tag images, and cases 1 and 6
                                                    // hide l with GONE.
                                                    dialogDiscountRewardBinding10.l.setImageResource(R.drawable.img_xmas_spin_reward_tag_hot);
                                                    // Set just before break, so if any earlier step of
                                                    // this case throws, productId keeps its previous
                                                    // value.
                                                    this.productId = "removeallads";
                                                    break;
                                                }
                                                NullChecks.throwUninitialized("binding");
                                                throw null;
                                            }
                                            NullChecks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        NullChecks.throwUninitialized("binding");
                                        throw null;
                                    }
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    // Case 1 hides k with INVISIBLE instead of GONE, so k still takes up space and
                    // views constrained to it stay in place. It then shows d, relabels c with
                    // double_rewards and switches g to the one-hint image.
                    case 1:
                        DialogDiscountRewardBinding dialogDiscountRewardBinding11 = this.binding;
                        if (dialogDiscountRewardBinding11 != null) {
                            dialogDiscountRewardBinding11.k.setVisibility(View.INVISIBLE);
                            DialogDiscountRewardBinding dialogDiscountRewardBinding12 = this.binding;
                            if (dialogDiscountRewardBinding12 != null) {
                                dialogDiscountRewardBinding12.d.setVisibility(View.VISIBLE);
                                DialogDiscountRewardBinding dialogDiscountRewardBinding13 = this.binding;
                                if (dialogDiscountRewardBinding13 != null) {
                                    dialogDiscountRewardBinding13.c.setText(activity.getResources().getString(R.string.double_rewards));
                                    DialogDiscountRewardBinding dialogDiscountRewardBinding14 = this.binding;
                                    if (dialogDiscountRewardBinding14 != null) {
                                        dialogDiscountRewardBinding14.g.setImageResource(R.drawable.img_xmas_spin_reward_dialog_1hint);
                                        DialogDiscountRewardBinding dialogDiscountRewardBinding15 = this.binding;
                                        if (dialogDiscountRewardBinding15 != null) {
                                            ViewGroup.LayoutParams layoutParams2 = dialogDiscountRewardBinding15.k.getLayoutParams();
                                            if (!(layoutParams2 instanceof ViewGroup.MarginLayoutParams)) {
                                                layoutParams2 = null;
                                            }
                                            ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams2;
                                            if (marginLayoutParams2 != null) {
                                                // k gets its own margin dimension even though it is
                                                // invisible, so anything constrained to k moves with
                                                // it.
                                                marginLayoutParams2.topMargin = getResources().getDimensionPixelSize(R.dimen.discount_dialog_one_hint_price_margin_top);
                                                DialogDiscountRewardBinding dialogDiscountRewardBinding16 = this.binding;
                                                if (dialogDiscountRewardBinding16 != null) {
                                                    dialogDiscountRewardBinding16.k.setLayoutParams(marginLayoutParams2);
                                                } else {
                                                    NullChecks.throwUninitialized("binding");
                                                    throw null;
                                                }
                                            }
                                            // With the flag on, h is shown with its own
                                            // MonthlyPlanClickListener (argument 29) and f is set
                                            // to GONE; f keeps the listener set before the switch
                                            // but cannot be tapped while gone. With the flag off,
                                            // f stays as it was and h keeps its visibility from
                                            // the layout.
                                            if (FeatureFlags.isFeatureEnabled()) {
                                                DialogDiscountRewardBinding dialogDiscountRewardBinding17 = this.binding;
                                                if (dialogDiscountRewardBinding17 != null) {
                                                    dialogDiscountRewardBinding17.h.setVisibility(View.VISIBLE);
                                                    DialogDiscountRewardBinding dialogDiscountRewardBinding18 = this.binding;
                                                    if (dialogDiscountRewardBinding18 != null) {
                                                        dialogDiscountRewardBinding18.f.setVisibility(View.GONE);
                                                        DialogDiscountRewardBinding dialogDiscountRewardBinding19 = this.binding;
                                                        if (dialogDiscountRewardBinding19 != null) {
                                                            dialogDiscountRewardBinding19.h.setOnClickListener(new MonthlyPlanClickListener(this, 29));
                                                            DialogDiscountRewardBinding dialogDiscountRewardBinding20 = this.binding;
                                                            if (dialogDiscountRewardBinding20 != null) {
                                                                // d's top margin is changed only when the flag is on
                                                                // and d's params support margins; otherwise d keeps
                                                                // the margin from the layout.
                                                                ViewGroup.LayoutParams layoutParams3 = dialogDiscountRewardBinding20.d.getLayoutParams();
                                                                if (!(layoutParams3 instanceof ViewGroup.MarginLayoutParams)) {
                                                                    layoutParams3 = null;
                                                                }
                                                                ViewGroup.MarginLayoutParams marginLayoutParams3 = (ViewGroup.MarginLayoutParams) layoutParams3;
                                                                if (marginLayoutParams3 != null) {
                                                                    // The int cast truncates the converted value toward
                                                                    // zero, so any fraction of a pixel is dropped.
                                                                    marginLayoutParams3.topMargin = (int) DimensionUtils.dpToPx(12.0f);
                                                                    DialogDiscountRewardBinding dialogDiscountRewardBinding21 = this.binding;
                                                                    if (dialogDiscountRewardBinding21 != null) {
                                                                        dialogDiscountRewardBinding21.d.setLayoutParams(marginLayoutParams3);
                                                                    } else {
                                                                        NullChecks.throwUninitialized("binding");
                                                                        throw null;
                                                                    }
                                                                }
                                                            } else {
                                                                NullChecks.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            NullChecks.throwUninitialized("binding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        NullChecks.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    NullChecks.throwUninitialized("binding");
                                                    throw null;
                                                }
                                            }
                                            DialogDiscountRewardBinding dialogDiscountRewardBinding22 = this.binding;
                                            if (dialogDiscountRewardBinding22 != null) {
                                                // d and c get their listeners whatever the flag
                                                // says, so both respond to taps in case 1. c's
                                                // listener is the only one here built from this
                                                // dialog and an integer, without the activity.
                                                dialogDiscountRewardBinding22.d.setOnClickListener(new MonthlyPlanClickListener(this, 1));
                                                DialogDiscountRewardBinding dialogDiscountRewardBinding23 = this.binding;
                                                if (dialogDiscountRewardBinding23 != null) {
                                                    dialogDiscountRewardBinding23.c.setOnClickListener(new ClickDispatcher4(this, 26));
                                                    DialogDiscountRewardBinding dialogDiscountRewardBinding24 = this.binding;
                                                    if (dialogDiscountRewardBinding24 != null) {
                                                        // Unlike cases 0 and 2 to 5, case 1 shows no tag
                                                        // image, and j is made visible right after.
                                                        dialogDiscountRewardBinding24.l.setVisibility(View.GONE);
                                                        this.productId = "onehint";
                                                        DialogDiscountRewardBinding dialogDiscountRewardBinding25 = this.binding;
                                                        if (dialogDiscountRewardBinding25 != null) {
                                                            dialogDiscountRewardBinding25.j.setVisibility(View.VISIBLE);
                                                            // A second, separate isFeatureEnabled call gates the
                                                            // pulse animation and the fixed widths. Its result
                                                            // is not tied to the first call's result.
                                                            if (FeatureFlags.isFeatureEnabled()) {
                                                                DialogDiscountRewardBinding dialogDiscountRewardBinding26 = this.binding;
                                                                if (dialogDiscountRewardBinding26 != null) {
                                                                    // A repeat count of -1 is ValueAnimator.INFINITE and
                                                                    // mode 2 is REVERSE. The keyframes are 1.0, 1.1, 1.0
                                                                    // over 1500 ms with a symmetric
                                                                    // accelerate-decelerate curve, so c reaches 1.1 at
                                                                    // about 750 ms and is back at 1.0 by 1500 ms. The
                                                                    // reversed run traces the same shape, so the pulse
                                                                    // repeats every 1.5 s with no jump.
                                                                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(dialogDiscountRewardBinding26.c, "scaleX", 1.0f, 1.1f, 1.0f);
                                                                    ofFloat.setRepeatCount(-1);
                                                                    ofFloat.setRepeatMode(2);
                                                                    ofFloat.setDuration(1500L);
                                                                    ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
                                                                    DialogDiscountRewardBinding dialogDiscountRewardBinding27 = this.binding;
                                                                    if (dialogDiscountRewardBinding27 != null) {
                                                                        // scaleY uses the same keyframes and timing as
                                                                        // scaleX on the same view. Changing one of the pair
                                                                        // without the other makes c stretch unevenly.
                                                                        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(dialogDiscountRewardBinding27.c, "scaleY", 1.0f, 1.1f, 1.0f);
                                                                        ofFloat2.setRepeatCount(-1);
                                                                        ofFloat2.setRepeatMode(2);
                                                                        ofFloat2.setDuration(1500L);
                                                                        ofFloat2.setInterpolator(new AccelerateDecelerateInterpolator());
                                                                        // Both axes start back to back with identical
                                                                        // settings, so scaleX and scaleY stay in step and c
                                                                        // grows uniformly.
                                                                        ofFloat.start();
                                                                        ofFloat2.start();
                                                                        DialogDiscountRewardBinding dialogDiscountRewardBinding28 = this.binding;
                                                                        if (dialogDiscountRewardBinding28 != null) {
                                                                            // j gets a pair of animators that mirrors c's pair
                                                                            // and starts right after it, so the two views pulse
                                                                            // together.
                                                                            ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(dialogDiscountRewardBinding28.j, "scaleX", 1.0f, 1.1f, 1.0f);
                                                                            ofFloat3.setRepeatCount(-1);
                                                                            ofFloat3.setRepeatMode(2);
                                                                            ofFloat3.setDuration(1500L);
                                                                            ofFloat3.setInterpolator(new AccelerateDecelerateInterpolator());
                                                                            DialogDiscountRewardBinding dialogDiscountRewardBinding29 = this.binding;
                                                                            if (dialogDiscountRewardBinding29 != null) {
                                                                                ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(dialogDiscountRewardBinding29.j, "scaleY", 1.0f, 1.1f, 1.0f);
                                                                                ofFloat4.setRepeatCount(-1);
                                                                                ofFloat4.setRepeatMode(2);
                                                                                ofFloat4.setDuration(1500L);
                                                                                ofFloat4.setInterpolator(new AccelerateDecelerateInterpolator());
                                                                                ofFloat3.start();
                                                                                ofFloat4.start();
                                                                                DialogDiscountRewardBinding dialogDiscountRewardBinding30 = this.binding;
                                                                                if (dialogDiscountRewardBinding30 != null) {
                                                                                    // c and d both get a fixed width of 218 dp,
                                                                                    // truncated to whole pixels, but only with the flag
                                                                                    // on; otherwise both keep their widths from the
                                                                                    // layout.
                                                                                    dialogDiscountRewardBinding30.c.setWidth((int) DimensionUtils.dpToPx(218.0f));
                                                                                    DialogDiscountRewardBinding dialogDiscountRewardBinding31 = this.binding;
                                                                                    if (dialogDiscountRewardBinding31 != null) {
                                                                                        dialogDiscountRewardBinding31.d.setWidth((int) DimensionUtils.dpToPx(218.0f));
                                                                                    } else {
                                                                                        NullChecks.throwUninitialized("binding");
                                                                                        throw null;
                                                                                    }
                                                                                } else {
                                                                                    NullChecks.throwUninitialized("binding");
                                                                                    throw null;
                                                                                }
                                                                            } else {
                                                                                NullChecks.throwUninitialized("binding");
                                                                                throw null;
                                                                            }
                                                                        } else {
                                                                            NullChecks.throwUninitialized("binding");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        NullChecks.throwUninitialized("binding");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    NullChecks.throwUninitialized("binding");
                                                                    throw null;
                                                                }
                                                            }
                                                            // In case 1, productId is set before the optional
                                                            // animation block, whereas the other cases set it as
                                                            // their last step.
                                                            break;
                                                        }
                                                        NullChecks.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    NullChecks.throwUninitialized("binding");
                                                    throw null;
                                                }
                                                NullChecks.throwUninitialized("binding");
                                                throw null;
                                            }
                                            NullChecks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        NullChecks.throwUninitialized("binding");
                                        throw null;
                                    }
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    // Case 2 follows case 0's pattern with different default strings and a
                    // different image. It uses the hint-price margin dimension, wires c with
                    // ActivityPurchaseClickListener (argument 1) and records fiftyhints.
                    case 2:
                        DialogDiscountRewardBinding dialogDiscountRewardBinding32 = this.binding;
                        if (dialogDiscountRewardBinding32 != null) {
                            // i's text is set before i is made visible; both happen before the
                            // dialog is first drawn, so the order cannot be seen.
                            dialogDiscountRewardBinding32.i.setText(activity.getResources().getString(R.string.default_price_5_99));
                            DialogDiscountRewardBinding dialogDiscountRewardBinding33 = this.binding;
                            if (dialogDiscountRewardBinding33 != null) {
                                dialogDiscountRewardBinding33.k.setText(activity.getResources().getString(R.string.default_price_4_99));
                                DialogDiscountRewardBinding dialogDiscountRewardBinding34 = this.binding;
                                if (dialogDiscountRewardBinding34 != null) {
                                    dialogDiscountRewardBinding34.i.setVisibility(View.VISIBLE);
                                    DialogDiscountRewardBinding dialogDiscountRewardBinding35 = this.binding;
                                    if (dialogDiscountRewardBinding35 != null) {
                                        dialogDiscountRewardBinding35.g.setImageResource(R.drawable.img_xmas_spin_reward_dialog_50hints);
                                        DialogDiscountRewardBinding dialogDiscountRewardBinding36 = this.binding;
                                        if (dialogDiscountRewardBinding36 != null) {
                                            ViewGroup.LayoutParams layoutParams4 = dialogDiscountRewardBinding36.k.getLayoutParams();
                                            if (!(layoutParams4 instanceof ViewGroup.MarginLayoutParams)) {
                                                layoutParams4 = null;
                                            }
                                            ViewGroup.MarginLayoutParams marginLayoutParams4 = (ViewGroup.MarginLayoutParams) layoutParams4;
                                            if (marginLayoutParams4 != null) {
                                                marginLayoutParams4.topMargin = getResources().getDimensionPixelSize(R.dimen.discount_dialog_hint_price_margin_top);
                                                DialogDiscountRewardBinding dialogDiscountRewardBinding37 = this.binding;
                                                if (dialogDiscountRewardBinding37 != null) {
                                                    dialogDiscountRewardBinding37.k.setLayoutParams(marginLayoutParams4);
                                                } else {
                                                    NullChecks.throwUninitialized("binding");
                                                    throw null;
                                                }
                                            }
                                            DialogDiscountRewardBinding dialogDiscountRewardBinding38 = this.binding;
                                            if (dialogDiscountRewardBinding38 != null) {
                                                dialogDiscountRewardBinding38.c.setOnClickListener(new ActivityPurchaseClickListener(this, activity, 1));
                                                DialogDiscountRewardBinding dialogDiscountRewardBinding39 = this.binding;
                                                if (dialogDiscountRewardBinding39 != null) {
                                                    dialogDiscountRewardBinding39.l.setImageResource(R.drawable.img_xmas_spin_reward_tag_hot);
                                                    this.productId = "fiftyhints";
                                                    break;
                                                }
                                                NullChecks.throwUninitialized("binding");
                                                throw null;
                                            }
                                            NullChecks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        NullChecks.throwUninitialized("binding");
                                        throw null;
                                    }
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    // Case 3 shares discount_dialog_hint_price_margin_top with case 2, so changing
                    // that dimension moves k in both offers. c gets PurchaseClickListener with
                    // argument 1, and productId becomes unlimitedhints.
                    case 3:
                        DialogDiscountRewardBinding dialogDiscountRewardBinding40 = this.binding;
                        if (dialogDiscountRewardBinding40 != null) {
                            dialogDiscountRewardBinding40.i.setText(activity.getResources().getString(R.string.default_price_9_99));
                            DialogDiscountRewardBinding dialogDiscountRewardBinding41 = this.binding;
                            if (dialogDiscountRewardBinding41 != null) {
                                dialogDiscountRewardBinding41.k.setText(activity.getResources().getString(R.string.default_price_7_99));
                                DialogDiscountRewardBinding dialogDiscountRewardBinding42 = this.binding;
                                if (dialogDiscountRewardBinding42 != null) {
                                    dialogDiscountRewardBinding42.i.setVisibility(View.VISIBLE);
                                    DialogDiscountRewardBinding dialogDiscountRewardBinding43 = this.binding;
                                    if (dialogDiscountRewardBinding43 != null) {
                                        dialogDiscountRewardBinding43.g.setImageResource(R.drawable.img_xmas_spin_reward_dialog_unlimited_hints);
                                        DialogDiscountRewardBinding dialogDiscountRewardBinding44 = this.binding;
                                        if (dialogDiscountRewardBinding44 != null) {
                                            ViewGroup.LayoutParams layoutParams5 = dialogDiscountRewardBinding44.k.getLayoutParams();
                                            if (!(layoutParams5 instanceof ViewGroup.MarginLayoutParams)) {
                                                layoutParams5 = null;
                                            }
                                            ViewGroup.MarginLayoutParams marginLayoutParams5 = (ViewGroup.MarginLayoutParams) layoutParams5;
                                            if (marginLayoutParams5 != null) {
                                                marginLayoutParams5.topMargin = getResources().getDimensionPixelSize(R.dimen.discount_dialog_hint_price_margin_top);
                                                DialogDiscountRewardBinding dialogDiscountRewardBinding45 = this.binding;
                                                if (dialogDiscountRewardBinding45 != null) {
                                                    dialogDiscountRewardBinding45.k.setLayoutParams(marginLayoutParams5);
                                                } else {
                                                    NullChecks.throwUninitialized("binding");
                                                    throw null;
                                                }
                                            }
                                            DialogDiscountRewardBinding dialogDiscountRewardBinding46 = this.binding;
                                            if (dialogDiscountRewardBinding46 != null) {
                                                dialogDiscountRewardBinding46.c.setOnClickListener(new PurchaseClickListener(this, activity, 1));
                                                DialogDiscountRewardBinding dialogDiscountRewardBinding47 = this.binding;
                                                if (dialogDiscountRewardBinding47 != null) {
                                                    dialogDiscountRewardBinding47.l.setImageResource(R.drawable.img_xmas_spin_reward_tag_hot);
                                                    this.productId = "unlimitedhints";
                                                    break;
                                                }
                                                NullChecks.throwUninitialized("binding");
                                                throw null;
                                            }
                                            NullChecks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        NullChecks.throwUninitialized("binding");
                                        throw null;
                                    }
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    // Case 4 sets only k's text, g's image, c's listener and l's tag. i keeps its
                    // visibility and text from the layout, and k keeps its inflated margin.
                    case 4:
                        DialogDiscountRewardBinding dialogDiscountRewardBinding48 = this.binding;
                        if (dialogDiscountRewardBinding48 != null) {
                            // k is also the only view SubscriptionPriceUpdater ever writes, so
                            // this default string is replaced if a matching subscription price
                            // arrives.
                            dialogDiscountRewardBinding48.k.setText(activity.getResources().getString(R.string.default_price_47_99));
                            DialogDiscountRewardBinding dialogDiscountRewardBinding49 = this.binding;
                            if (dialogDiscountRewardBinding49 != null) {
                                dialogDiscountRewardBinding49.g.setImageResource(R.drawable.img_xmas_spin_reward_dialog_yearly);
                                DialogDiscountRewardBinding dialogDiscountRewardBinding50 = this.binding;
                                if (dialogDiscountRewardBinding50 != null) {
                                    // ActivityPurchaseClickListener gets argument 0 here and
                                    // argument 1 in case 2.
                                    dialogDiscountRewardBinding50.c.setOnClickListener(new ActivityPurchaseClickListener(this, activity, 0));
                                    DialogDiscountRewardBinding dialogDiscountRewardBinding51 = this.binding;
                                    if (dialogDiscountRewardBinding51 != null) {
                                        dialogDiscountRewardBinding51.l.setImageResource(R.drawable.img_xmas_spin_reward_tag_80off);
                                        this.productId = "yearlycoupon";
                                        break;
                                    }
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    // Case 5 mirrors case 4 with the monthly resources and its own tag image.
                    // TypedClickListener takes its integer first, then this dialog and the
                    // activity.
                    case 5:
                        DialogDiscountRewardBinding dialogDiscountRewardBinding52 = this.binding;
                        if (dialogDiscountRewardBinding52 != null) {
                            dialogDiscountRewardBinding52.k.setText(activity.getResources().getString(R.string.default_price_8_49));
                            DialogDiscountRewardBinding dialogDiscountRewardBinding53 = this.binding;
                            if (dialogDiscountRewardBinding53 != null) {
                                dialogDiscountRewardBinding53.g.setImageResource(R.drawable.img_xmas_spin_reward_dialog_monthly);
                                DialogDiscountRewardBinding dialogDiscountRewardBinding54 = this.binding;
                                if (dialogDiscountRewardBinding54 != null) {
                                    dialogDiscountRewardBinding54.c.setOnClickListener(new TypedClickListener(4, this, activity));
                                    DialogDiscountRewardBinding dialogDiscountRewardBinding55 = this.binding;
                                    if (dialogDiscountRewardBinding55 != null) {
                                        dialogDiscountRewardBinding55.l.setImageResource(R.drawable.img_xmas_spin_reward_tag_85off);
                                        this.productId = "monthlycoupon";
                                        break;
                                    }
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    // Case 6 hides k with INVISIBLE, relabels c with claim_directly and moves k by
                    // its own margin dimension. It wires c with ViewClickHandler, which takes the
                    // activity before this dialog, hides l with GONE and records adskipcard.
                    case 6:
                        DialogDiscountRewardBinding dialogDiscountRewardBinding56 = this.binding;
                        if (dialogDiscountRewardBinding56 != null) {
                            dialogDiscountRewardBinding56.k.setVisibility(View.INVISIBLE);
                            DialogDiscountRewardBinding dialogDiscountRewardBinding57 = this.binding;
                            if (dialogDiscountRewardBinding57 != null) {
                                dialogDiscountRewardBinding57.c.setText(activity.getResources().getString(R.string.claim_directly));
                                DialogDiscountRewardBinding dialogDiscountRewardBinding58 = this.binding;
                                if (dialogDiscountRewardBinding58 != null) {
                                    dialogDiscountRewardBinding58.g.setImageResource(R.drawable.img_xmas_spin_reward_dialog_1ad_ticket);
                                    DialogDiscountRewardBinding dialogDiscountRewardBinding59 = this.binding;
                                    if (dialogDiscountRewardBinding59 != null) {
                                        ViewGroup.LayoutParams layoutParams6 = dialogDiscountRewardBinding59.k.getLayoutParams();
                                        if (!(layoutParams6 instanceof ViewGroup.MarginLayoutParams)) {
                                            layoutParams6 = null;
                                        }
                                        ViewGroup.MarginLayoutParams marginLayoutParams6 = (ViewGroup.MarginLayoutParams) layoutParams6;
                                        if (marginLayoutParams6 != null) {
                                            marginLayoutParams6.topMargin = getResources().getDimensionPixelSize(R.dimen.discount_dialog_one_ad_ticket_price_margin_top);
                                            DialogDiscountRewardBinding dialogDiscountRewardBinding60 = this.binding;
                                            if (dialogDiscountRewardBinding60 != null) {
                                                dialogDiscountRewardBinding60.k.setLayoutParams(marginLayoutParams6);
                                            } else {
                                                NullChecks.throwUninitialized("binding");
                                                throw null;
                                            }
                                        }
                                        DialogDiscountRewardBinding dialogDiscountRewardBinding61 = this.binding;
                                        if (dialogDiscountRewardBinding61 != null) {
                                            dialogDiscountRewardBinding61.c.setOnClickListener(new ViewClickHandler(11, activity, this));
                                            DialogDiscountRewardBinding dialogDiscountRewardBinding62 = this.binding;
                                            if (dialogDiscountRewardBinding62 != null) {
                                                dialogDiscountRewardBinding62.l.setVisibility(View.GONE);
                                                this.productId = "adskipcard";
                                                break;
                                            }
                                            NullChecks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        NullChecks.throwUninitialized("binding");
                                        throw null;
                                    }
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    // Any ordinal not listed lands here. The views keep their inflated state and
                    // productId stays empty, but the price observer below is still registered.
                    default:
                        break;
                }
                // Only the two subscription types observe subscriptionPrices. Every other type,
                // UNKNOWN included, observes unlimitedPrices, whose updater writes nothing unless
                // the type equals one of the three constants passed to it.
                if (this.discountType == DiscountType.MONTH_SUBSCRIPTION_DISCOUNT || this.discountType == DiscountType.YEAR_SUBSCRIPTION_DISCOUNT) {
                    RemoveAdsViewModel removeAdsViewModel = this.billingViewModel;
                    if (removeAdsViewModel != null) {
                        // With this fragment as the owner, values are delivered only while the
                        // dialog is at least started, the latest stored value arrives when it
                        // becomes active, and the observer is removed when the fragment is
                        // destroyed. Each creation of the view adds a new FunctionObserver around
                        // a new updater.
                        removeAdsViewModel.subscriptionPrices.observe(this, new FunctionObserver(new SubscriptionPriceUpdater(this)));
                    } else {
                        NullChecks.throwUninitialized("billingViewModel");
                        throw null;
                    }
                } else {
                    RemoveAdsViewModel removeAdsViewModel2 = this.billingViewModel;
                    if (removeAdsViewModel2 != null) {
                        // The three constants decide which key pairs the updater honours; for any
                        // other type the default price strings set above stay.
                        removeAdsViewModel2.unlimitedPrices.observe(this, new FunctionObserver(new UnlimitedPriceUpdater(this, DiscountType.REMOVE_ADS, DiscountType.HINT_50_DISCOUNT, DiscountType.UNLIMITED_HINT_DISCOUNT)));
                    } else {
                        NullChecks.throwUninitialized("billingViewModel");
                        throw null;
                    }
                }
                // Logged only after the full setup succeeds, so an early return for a missing
                // activity, or any throwUninitialized above, skips it.
                AnalyticsTracker.logEvent("Finish_LukcydrawReward_onCreate");
                // This return ends the method; the throws below cover only a null binding at the
                // first two reads.
                return;
            }
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        NullChecks.throwUninitialized("binding");
        throw null;
    }

    /**
     * Public and static, so the PaySuccessCallback classes call it with the dialog they hold.
     * getClass() dereferences the argument, so a null dialog throws NullPointerException before
     * the event is logged.
     */
    public static final void logPaySuccess(DiscountRewardDialog discountRewardDialog) {
        discountRewardDialog.getClass();
        AnalyticsTracker.logEvent("Finish_LukcydrawReward_PaySuccess");
    }

    /**
     * Returns silently when there is no activity. A SKU in the subscription list is blocked with a
     * toast if already subscribed; otherwise an unlimited-hints SKU is blocked if unlimited hints
     * are already owned; anything else goes straight to purchase with product type subs, passing
     * callback1 through. Example: a SKU in getSubscriptionSkus while isSubscribed() is true shows
     * toast_message_already_subscribe and returns without buying.
     */
    public final void purchaseSubscription(String str, Function1 callback1) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            PlanInitializer planInitializer = PlanInitializer.INSTANCE;
            // The subscription check runs first, so a SKU found in this list is never tested with
            // isUnlimitedHintsSku.
            if (PlanInitializer.Companion.getSubscriptionSkus().contains(str)) {
                RemoveAdsViewModel removeAdsViewModel = this.billingViewModel;
                if (removeAdsViewModel != null) {
                    // Ownership is asked of the view model on every call rather than remembered in
                    // this class.
                    if (removeAdsViewModel.isSubscribed()) {
                        int i = ToastUtil.DURATION;
                        // The toast replaces the purchase and callback1 is never invoked, so the
                        // caller's callback does not learn that the attempt was blocked.
                        ToastUtil.INSTANCE.makeText(activity, R.string.toast_message_already_subscribe, 0).show();
                        return;
                    }
                } else {
                    NullChecks.throwUninitialized("billingViewModel");
                    throw null;
                }
            } else {
                if (PlanInitializer.Companion.isUnlimitedHintsSku(str)) {
                    RemoveAdsViewModel removeAdsViewModel2 = this.billingViewModel;
                    if (removeAdsViewModel2 != null) {
                        // Reached only for SKUs outside the subscription list; a SKU in neither
                        // group skips both ownership checks.
                        if (removeAdsViewModel2.hasUnlimitedHints()) {
                            int i2 = ToastUtil.DURATION;
                            ToastUtil.INSTANCE.makeText(activity, R.string.toast_message_already_unlimited_hints, 0).show();
                            return;
                        }
                    } else {
                        NullChecks.throwUninitialized("billingViewModel");
                        throw null;
                    }
                }
            }
            // billingViewModel is set only by onViewCreated, so a purchase attempt before the view
            // exists ends in throwUninitialized here or in the checks above.
            RemoveAdsViewModel removeAdsViewModel3 = this.billingViewModel;
            if (removeAdsViewModel3 != null) {
                // callback1 is handed to the view model unchanged, and when it is invoked is
                // decided there.
                RemoveAdsViewModel.purchase$default(removeAdsViewModel3, activity, str, "subs", callback1, 24);
            } else {
                NullChecks.throwUninitialized("billingViewModel");
                throw null;
            }
        }
    }
}
