/*
 * Reads an int reward code and an optional preview address from the dialog's arguments.
 * onViewCreated binds every widget, posts a runnable on the title, then sets text and visibility
 * for codes 0 to 5, with code 1 handled by the final else. It loads the preview for the picture
 * codes 4 and 5, attaches the click handlers, starts rewardController for code 3 and logs the
 * reward type shown. Nearly every field read sits inside a null check whose else branch throws, so
 * a missing view ends the method with an exception instead of a silent skip. rewardController
 * follows resume, pause and view destruction.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.ViewClickHandler2;
import com.ixvonix.lib.ClickDispatcher4;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.ActivityChecks;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.DispatchRunnable;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.MonthlyPlanClickListener;
import com.ixvonix.lib.RewardController;
import com.ixvonix.lib.RewardControllers;
import com.ixvonix.lib.CommonUtils;
import com.norsalix.art.view.ItemLoadingView;
import com.norsalix.art.view.LoadingView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Dialog that shows one check-in reward; the reward code and an optional preview image address
 * come in through the arguments bundle, and onViewCreated switches the visible widgets on that
 * code.
 */
public final class CheckInRewardDialog extends BaseDialogFragment {
    /**
     * Created with the fragment and released in onDestroyView; onPause and onResume toggle its
     * isActive flag so it only acts while the dialog is in the foreground.
     */
    @NotNull
    public RewardController rewardController = RewardControllers.create();
    /**
     * All view fields below are bound in onViewCreated; any read before that hits a null and
     * throws through Intrinsics.throwUninitializedPropertyAccessException.
     */
    public AppCompatTextView tvTitle;

    /**
     * Set by every known code: day-count subtitles for codes 0, 1 and 2, a one-hint subtitle for
     * 3, a one-picture subtitle for 4, and a picture-plus-three-hints subtitle for 5.
     */
    public AppCompatTextView tvSubtitle;

    /**
     * Shown with the 7-day image for code 0, the 15-day image for code 1 and the one-hint image
     * for code 3; hidden for codes 2, 4 and 5.
     */
    public AppCompatImageView ivRewardHint;

    /**
     * Visible only for code 2, where it takes the place of the hint image.
     */
    public ConstraintLayout clRewardWeek;

    /**
     * Visible only for the picture codes 4 and 5, the two codes that load a preview into ivPreview
     * inside it.
     */
    public CardView cardPreviewContainer;

    /**
     * The preview's own spinner, hidden by the Glide listener in loadPreviewImage once the image
     * is ready; it is a separate view from loadingView.
     */
    public ItemLoadingView itemLoadingView;

    /**
     * Target of loadPreviewImage. Its measured width and height, each raised to at least 512, set
     * the size Glide decodes to.
     */
    public AppCompatImageView ivPreview;

    /**
     * Visible only for code 5.
     */
    public AppCompatImageView ivReward3Hint;

    /**
     * Visible with the claim text for codes 0 and 1 and with the activate text for code 2; hidden
     * for codes 3, 4 and 5.
     */
    public AppCompatTextView tvClaim;

    /**
     * Visible only for code 3.
     */
    public ConstraintLayout clDoubleReward;

    /**
     * Visible only for codes 4 and 5.
     */
    public AppCompatTextView tvColorIt;

    /**
     * Visible for codes 3, 4 and 5 and hidden for codes 0, 1 and 2.
     */
    public AppCompatTextView tvClaimUnderline;

    /**
     * Made visible by every known code, but only codes 4 and 5 give it text, which comes from an
     * HTML string resource.
     */
    public AppCompatTextView tvRewardPicDescription;

    public LoadingView loadingView;

    /**
     * Optional callback for the host; it may stay null, so callers must check it before use.
     */
    @Nullable
    public RewardActionListener listener;

    public interface RewardActionListener {
        void onActionChanged(boolean enable);

        void onCancel();
    }

    /**
     * Reward code used when the arguments bundle is missing or has no "key_reward" entry, since
     * Bundle.getInt returns 0 for an absent key.
     */
    public static final int REWARD_NONE = 0;

    /**
     * Builds the dialog with its arguments set before it is attached, so they survive the fragment
     * being recreated by the system.
     */
    public static final class Factory {
        @NotNull
        public static CheckInRewardDialog newInstance(int reward, @Nullable String previewUrl) {
            CheckInRewardDialog dialog = new CheckInRewardDialog();
            // Not cancelable: back press and outside taps do not dismiss it, so the dialog's own
            // buttons must close it.
            dialog.setCancelable(false);
            // "key_reward" is also read by getRewardType and twice by onViewCreated, so all four
            // places must use the same key.
            Bundle bundle = new Bundle();
            bundle.putInt("key_reward", reward);
            // A null previewUrl is stored as is; loadPreviewImage then passes null to Glide and
            // only the load listener sees the failure.
            bundle.putString("key_preview", previewUrl);
            dialog.setArguments(bundle);
            return dialog;
        }
    }

    /**
     * Maps the reward code to the label sent with the analytics event: 0 "5hint", 1 "10hint", 2
     * "VIP", 3 "hint", 4 "picture", 5 "special"; any other code gives an empty string.
     */
    public final String getRewardType() {
        String empty = "";
        Bundle arguments = getArguments();
        // A missing bundle falls back to REWARD_NONE, so it reports "5hint" rather than an empty
        // label.
        int reward = arguments != null ? arguments.getInt("key_reward") : REWARD_NONE;
        // The nested tests act as a lookup from code to label. For example, 4 passes the first
        // four tests and returns "picture", while -1 or 6 fail every test and fall through to the
        // empty label.
        if (reward != REWARD_NONE) {
            if (reward != 1) {
                if (reward != 2) {
                    if (reward != 3) {
                        if (reward != 4) {
                            if (reward != 5) {
                                return empty;
                            }
                            return "special";
                        }
                        return "picture";
                    }
                    return "hint";
                }
                return "VIP";
            }
            return "10hint";
        }
        return "5hint";
    }

    /**
     * Loads the preview image into ivPreview and hides the item loading view once the image is
     * ready; it does nothing when the fragment is no longer alive.
     */
    public final void loadPreviewImage() {
        // Guards against starting a Glide request after the host is gone, which Glide.with would
        // reject.
        if (ActivityChecks.isAlive(this)) {
            Bundle arguments = getArguments();
            // Glide.with(this) ties the request to this fragment's lifecycle. The listener is
            // added before the size and the target, so it watches exactly this request.
            RequestBuilder<Drawable> load = Glide.with(this).load(arguments != null ? arguments.getString("key_preview") : null).addListener(new RequestListener<Drawable>() {
                // Returning false lets Glide go on with its normal failure handling; the loading
                // view stays visible on failure.
                @Override
                public boolean onLoadFailed(@Nullable GlideException glideException, @Nullable Object model, @Nullable Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // The field is read when the image arrives, not when the request starts. It is
                    // set in onViewCreated and never cleared in this class, so a load started from
                    // onViewCreated always finds it.
                    ItemLoadingView itemLoadingView = CheckInRewardDialog.this.itemLoadingView;
                    if (itemLoadingView != null) {
                        itemLoadingView.setVisibility(View.GONE);
                        // false lets Glide still put the drawable into ivPreview after the spinner
                        // is hidden.
                        return false;
                    }
                    // Even if that call returned, throw null would still raise a
                    // NullPointerException, so execution never goes on with a missing view; the
                    // same holds for every such pair below.
                    Intrinsics.throwUninitializedPropertyAccessException("itemLoadingView");
                    throw null;
                }
            });
            // Needs the view bound, so it may only be called after onViewCreated has assigned
            // ivPreview.
            if (ivPreview != null) {
                // Before layout the width and height can be 0, so each side is clamped to at least
                // 512 pixels; for example a 300 by 800 view requests 512 by 800.
                int width = ivPreview.getWidth();
                int i = 512;
                if (width < 512) {
                    width = 512;
                }
                if (ivPreview != null) {
                    // i takes the measured height only when it is 512 or more; for example, a
                    // height of 0 before layout keeps 512, while 900 is used as it is.
                    if (ivPreview.getHeight() >= 512) {
                        i = ivPreview.getHeight();
                    }
                    // override fixes the decode size, so the bitmap does not depend on whether the
                    // view has been measured yet.
                    RequestBuilder<Drawable> override = load.override(width, i);
                    if (ivPreview != null) {
                        // into clears any earlier request on ivPreview, so calling
                        // loadPreviewImage again simply restarts the load.
                        override.into(ivPreview);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("ivPreview");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("ivPreview");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ivPreview");
                throw null;
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // setStyle and initDialog both run before the dialog exists, because onCreateDialog reads
        // them only when it builds the dialog.
        setStyle(1, R.style.TransparentTheme);
        initDialog();
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The dialog layout is inflated with the container passed as its parent.
        View inflate = layoutInflater.inflate(R.layout.dialog_check_in_reward, viewGroup);
        // The dialog may not exist yet, so the window setup is skipped when the dialog or its
        // window is null.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window is prepared before the view is returned, and therefore before the
                // dialog is first shown.
                CommonUtils.setupDialogWindow(0, window, 1);
            }
        }
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // For code 3, the controller is started in onViewCreated and released here, so its start
        // and release bracket the view's life; for every other code, release is called without any
        // start.
        rewardController.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        rewardController.isActive = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set on each resume, including the first, which comes after onViewCreated, so a
        // controller started for code 3 becomes active once the dialog is in front.
        rewardController.isActive = true;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        // Each findViewById result is checked for null before the cast, so a layout missing any of
        // these ids fails here at once.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // With no activity, the method returns with every view field still null and no listener
        // attached.
        Context activity = getActivity();
        if (activity != null) {
            // All fourteen fields are bound before any of them is read, so the order of these
            // lookups does not matter.
            View findViewById = view.findViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tv_title)");
            tvTitle = (AppCompatTextView) findViewById;
            View findViewById2 = view.findViewById(R.id.tv_subtitle);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tv_subtitle)");
            tvSubtitle = (AppCompatTextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.iv_reward_hint);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.iv_reward_hint)");
            ivRewardHint = (AppCompatImageView) findViewById3;
            View findViewById4 = view.findViewById(R.id.cl_reward_week);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.cl_reward_week)");
            clRewardWeek = (ConstraintLayout) findViewById4;
            View findViewById5 = view.findViewById(R.id.card_preview_container);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.card_preview_container)");
            cardPreviewContainer = (CardView) findViewById5;
            // item_loading is the preview's spinner that the Glide listener hides; loading_view
            // further down is a different view.
            View findViewById6 = view.findViewById(R.id.item_loading);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.item_loading)");
            itemLoadingView = (ItemLoadingView) findViewById6;
            View findViewById7 = view.findViewById(R.id.iv_preview);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.iv_preview)");
            ivPreview = (AppCompatImageView) findViewById7;
            View findViewById8 = view.findViewById(R.id.iv_3_hints);
            Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.iv_3_hints)");
            ivReward3Hint = (AppCompatImageView) findViewById8;
            View findViewById9 = view.findViewById(R.id.tv_claim);
            Intrinsics.checkNotNullExpressionValue(findViewById9, "view.findViewById(R.id.tv_claim)");
            tvClaim = (AppCompatTextView) findViewById9;
            View findViewById10 = view.findViewById(R.id.cl_double_reward);
            Intrinsics.checkNotNullExpressionValue(findViewById10, "view.findViewById(R.id.cl_double_reward)");
            clDoubleReward = (ConstraintLayout) findViewById10;
            View findViewById11 = view.findViewById(R.id.tv_color_it);
            Intrinsics.checkNotNullExpressionValue(findViewById11, "view.findViewById(R.id.tv_color_it)");
            tvColorIt = (AppCompatTextView) findViewById11;
            View findViewById12 = view.findViewById(R.id.tv_claim_underline);
            Intrinsics.checkNotNullExpressionValue(findViewById12, "view.findViewById(R.id.tv_claim_underline)");
            tvClaimUnderline = (AppCompatTextView) findViewById12;
            View findViewById13 = view.findViewById(R.id.tv_reward_pic_description);
            Intrinsics.checkNotNullExpressionValue(findViewById13, "view.findViewById(R.id.tv_reward_pic_description)");
            tvRewardPicDescription = (AppCompatTextView) findViewById13;
            View findViewById14 = view.findViewById(R.id.loading_view);
            Intrinsics.checkNotNullExpressionValue(findViewById14, "view.findViewById(R.id.loading_view)");
            loadingView = (LoadingView) findViewById14;
            // This local shadows the field only for the title check; the branches below read every
            // other widget through its field.
            AppCompatTextView tvTitle = this.tvTitle;
            if (tvTitle != null) {
                // The runnable is posted so that it runs after the first layout pass of the title.
                tvTitle.post(new DispatchRunnable(16, this, activity));
                Bundle arguments = getArguments();
                // Each branch below sets every one of the same widgets explicitly, so no state is
                // left over from the layout defaults. 0 is View.VISIBLE and 8 is View.GONE.
                int reward = arguments != null ? arguments.getInt("key_reward") : REWARD_NONE;
                // The field names handed to the exception helper, so a failure names the widget
                // that was missing.
                String subtitleName = "tvSubtitle";
                String rewardHintName = "ivRewardHint";
                String claimName = "tvClaim";
                String picDescriptionName = "tvRewardPicDescription";
                String doubleRewardName = "clDoubleReward";
                String claimUnderlineName = "tvClaimUnderline";
                String colorItName = "tvColorIt";
                String reward3HintName = "ivReward3Hint";
                String previewContainerName = "cardPreviewContainer";
                // Code 0: 7-day image hint with the plain claim button.
                if (reward == REWARD_NONE) {
                    // Each widget is read from its field again before every use. After the binding
                    // above has succeeded, none of the throwing else branches can run.
                    TextView tvSubtitle = this.tvSubtitle;
                    if (tvSubtitle != null) {
                        tvSubtitle.setText(getString(R.string.check_in_reward_7_days_subtitle));
                        AppCompatImageView ivRewardHint = this.ivRewardHint;
                        if (ivRewardHint != null) {
                            // The 7-day image is set before the view is made visible, so it never
                            // shows a stale image.
                            ivRewardHint.setImageResource(R.drawable.img_reward_7days);
                            AppCompatImageView ivRewardHint2 = this.ivRewardHint;
                            if (ivRewardHint2 != null) {
                                ivRewardHint2.setVisibility(View.VISIBLE);
                                ConstraintLayout clRewardWeek = this.clRewardWeek;
                                if (clRewardWeek != null) {
                                    // Code 0 hides the weekly row, the preview card and the 3-hint
                                    // image, the three views that belong to codes 2, 4 and 5.
                                    clRewardWeek.setVisibility(View.GONE);
                                    CardView cardPreviewContainer = this.cardPreviewContainer;
                                    if (cardPreviewContainer != null) {
                                        cardPreviewContainer.setVisibility(View.GONE);
                                        AppCompatImageView ivReward3Hint = this.ivReward3Hint;
                                        if (ivReward3Hint != null) {
                                            ivReward3Hint.setVisibility(View.GONE);
                                            AppCompatTextView tvClaim = this.tvClaim;
                                            if (tvClaim != null) {
                                                tvClaim.setVisibility(View.VISIBLE);
                                                AppCompatTextView tvClaim2 = this.tvClaim;
                                                if (tvClaim2 != null) {
                                                    tvClaim2.setText(getString(R.string.daily_rewards_claim));
                                                    ConstraintLayout clDoubleReward = this.clDoubleReward;
                                                    if (clDoubleReward != null) {
                                                        // Code 0 hides the double-reward button, the
                                                        // colour-it button and the underlined claim, so the
                                                        // plain claim button is its only action.
                                                        clDoubleReward.setVisibility(View.GONE);
                                                        AppCompatTextView tvColorIt = this.tvColorIt;
                                                        if (tvColorIt != null) {
                                                            tvColorIt.setVisibility(View.GONE);
                                                            AppCompatTextView tvClaimUnderline = this.tvClaimUnderline;
                                                            if (tvClaimUnderline != null) {
                                                                tvClaimUnderline.setVisibility(View.GONE);
                                                                AppCompatTextView tvRewardPicDescription = this.tvRewardPicDescription;
                                                                if (tvRewardPicDescription != null) {
                                                                    // Made visible with no text set here, so it shows
                                                                    // whatever text the layout gives it.
                                                                    tvRewardPicDescription.setVisibility(View.VISIBLE);
                                                                } else {
                                                                    // Each else names the field read at that step; for
                                                                    // example, a null tvRewardPicDescription reports
                                                                    // picDescriptionName.
                                                                    Intrinsics.throwUninitializedPropertyAccessException(picDescriptionName);
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException(claimUnderlineName);
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException(colorItName);
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException(doubleRewardName);
                                                        throw null;
                                                    }
                                                } else {
                                                    // tvClaim is read twice, once for its visibility and
                                                    // once for its text, so both of these else branches
                                                    // report claimName.
                                                    Intrinsics.throwUninitializedPropertyAccessException(claimName);
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException(claimName);
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException(reward3HintName);
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException(previewContainerName);
                                        throw null;
                                    }
                                } else {
                                    // The weekly row has no local name variable, so its field name
                                    // is passed as a literal.
                                    Intrinsics.throwUninitializedPropertyAccessException("clRewardWeek");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(rewardHintName);
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(rewardHintName);
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(subtitleName);
                        throw null;
                    }
                } else if (reward != 1) {
                    // Code 2: shows the weekly row instead of the hint image, and the claim button
                    // reads "activate".
                    if (reward == 2) {
                        TextView tvSubtitle2 = this.tvSubtitle;
                        if (tvSubtitle2 != null) {
                            // Code 2 sets no hint image, because ivRewardHint is hidden for it.
                            tvSubtitle2.setText(getString(R.string.check_in_reward_25_days_subtitle));
                            AppCompatImageView ivRewardHint3 = this.ivRewardHint;
                            if (ivRewardHint3 != null) {
                                ivRewardHint3.setVisibility(View.GONE);
                                ConstraintLayout clRewardWeek2 = this.clRewardWeek;
                                if (clRewardWeek2 != null) {
                                    // This is the only branch that shows the weekly row.
                                    clRewardWeek2.setVisibility(View.VISIBLE);
                                    CardView cardPreviewContainer2 = this.cardPreviewContainer;
                                    if (cardPreviewContainer2 != null) {
                                        cardPreviewContainer2.setVisibility(View.GONE);
                                        AppCompatImageView ivReward3Hint2 = this.ivReward3Hint;
                                        if (ivReward3Hint2 != null) {
                                            ivReward3Hint2.setVisibility(View.GONE);
                                            AppCompatTextView tvClaim3 = this.tvClaim;
                                            if (tvClaim3 != null) {
                                                tvClaim3.setVisibility(View.VISIBLE);
                                                AppCompatTextView tvClaim4 = this.tvClaim;
                                                if (tvClaim4 != null) {
                                                    // The same claim button as codes 0 and 1, but with
                                                    // the activate label.
                                                    tvClaim4.setText(getString(R.string.check_in_reward_activate));
                                                    ConstraintLayout clDoubleReward2 = this.clDoubleReward;
                                                    if (clDoubleReward2 != null) {
                                                        // The double-reward, colour-it and underlined-claim
                                                        // views are hidden, so the activate button is the
                                                        // only action for code 2.
                                                        clDoubleReward2.setVisibility(View.GONE);
                                                        AppCompatTextView tvColorIt2 = this.tvColorIt;
                                                        if (tvColorIt2 != null) {
                                                            tvColorIt2.setVisibility(View.GONE);
                                                            AppCompatTextView tvClaimUnderline2 = this.tvClaimUnderline;
                                                            if (tvClaimUnderline2 != null) {
                                                                tvClaimUnderline2.setVisibility(View.GONE);
                                                                AppCompatTextView tvRewardPicDescription2 = this.tvRewardPicDescription;
                                                                if (tvRewardPicDescription2 != null) {
                                                                    tvRewardPicDescription2.setVisibility(View.VISIBLE);
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException(picDescriptionName);
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException(claimUnderlineName);
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException(colorItName);
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException(doubleRewardName);
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException(claimName);
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException(claimName);
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException(reward3HintName);
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException(previewContainerName);
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("clRewardWeek");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(rewardHintName);
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(subtitleName);
                            throw null;
                        }
                    } else if (reward == 3) {
                        TextView tvSubtitle3 = this.tvSubtitle;
                        if (tvSubtitle3 != null) {
                            tvSubtitle3.setText(getString(R.string.check_in_reward_1_hint));
                            AppCompatImageView ivRewardHint4 = this.ivRewardHint;
                            if (ivRewardHint4 != null) {
                                // The one-hint image replaces any day-count image the layout might
                                // hold.
                                ivRewardHint4.setImageResource(R.drawable.img_reward_1hint);
                                AppCompatImageView ivRewardHint5 = this.ivRewardHint;
                                if (ivRewardHint5 != null) {
                                    ivRewardHint5.setVisibility(View.VISIBLE);
                                    ConstraintLayout clRewardWeek3 = this.clRewardWeek;
                                    if (clRewardWeek3 != null) {
                                        clRewardWeek3.setVisibility(View.GONE);
                                        CardView cardPreviewContainer3 = this.cardPreviewContainer;
                                        if (cardPreviewContainer3 != null) {
                                            cardPreviewContainer3.setVisibility(View.GONE);
                                            AppCompatImageView ivReward3Hint3 = this.ivReward3Hint;
                                            if (ivReward3Hint3 != null) {
                                                ivReward3Hint3.setVisibility(View.GONE);
                                                AppCompatTextView tvClaim5 = this.tvClaim;
                                                if (tvClaim5 != null) {
                                                    // The plain claim button is hidden for code 3;
                                                    // claiming goes through clDoubleReward or
                                                    // tvClaimUnderline instead.
                                                    tvClaim5.setVisibility(View.GONE);
                                                    ConstraintLayout clDoubleReward3 = this.clDoubleReward;
                                                    if (clDoubleReward3 != null) {
                                                        // This is the only branch that shows the
                                                        // double-reward button.
                                                        clDoubleReward3.setVisibility(View.VISIBLE);
                                                        AppCompatTextView tvColorIt3 = this.tvColorIt;
                                                        if (tvColorIt3 != null) {
                                                            tvColorIt3.setVisibility(View.GONE);
                                                            AppCompatTextView tvClaimUnderline3 = this.tvClaimUnderline;
                                                            if (tvClaimUnderline3 != null) {
                                                                // The underlined claim is the second way out for
                                                                // code 3, beside the double-reward button.
                                                                tvClaimUnderline3.setVisibility(View.VISIBLE);
                                                                AppCompatTextView tvRewardPicDescription3 = this.tvRewardPicDescription;
                                                                if (tvRewardPicDescription3 != null) {
                                                                    tvRewardPicDescription3.setVisibility(View.VISIBLE);
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException(picDescriptionName);
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException(claimUnderlineName);
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException(colorItName);
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException(doubleRewardName);
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException(claimName);
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException(reward3HintName);
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException(previewContainerName);
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("clRewardWeek");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException(rewardHintName);
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(rewardHintName);
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(subtitleName);
                            throw null;
                        }
                    } else if (reward == 4) {
                        TextView tvSubtitle4 = this.tvSubtitle;
                        if (tvSubtitle4 != null) {
                            tvSubtitle4.setText(getString(R.string.check_in_reward_1_pic));
                            AppCompatImageView ivRewardHint6 = this.ivRewardHint;
                            if (ivRewardHint6 != null) {
                                ivRewardHint6.setVisibility(View.GONE);
                                ConstraintLayout clRewardWeek4 = this.clRewardWeek;
                                if (clRewardWeek4 != null) {
                                    clRewardWeek4.setVisibility(View.GONE);
                                    CardView cardPreviewContainer4 = this.cardPreviewContainer;
                                    if (cardPreviewContainer4 != null) {
                                        // The card is made visible before loadPreviewImage starts
                                        // the load into ivPreview inside it.
                                        cardPreviewContainer4.setVisibility(View.VISIBLE);
                                        AppCompatImageView ivReward3Hint4 = this.ivReward3Hint;
                                        if (ivReward3Hint4 != null) {
                                            ivReward3Hint4.setVisibility(View.GONE);
                                            AppCompatTextView tvClaim6 = this.tvClaim;
                                            if (tvClaim6 != null) {
                                                tvClaim6.setVisibility(View.GONE);
                                                ConstraintLayout clDoubleReward4 = this.clDoubleReward;
                                                if (clDoubleReward4 != null) {
                                                    clDoubleReward4.setVisibility(View.GONE);
                                                    AppCompatTextView tvColorIt4 = this.tvColorIt;
                                                    if (tvColorIt4 != null) {
                                                        // For code 4, colour-it and the underlined claim are
                                                        // the two actions; the plain claim and the
                                                        // double-reward buttons stay hidden.
                                                        tvColorIt4.setVisibility(View.VISIBLE);
                                                        AppCompatTextView tvClaimUnderline4 = this.tvClaimUnderline;
                                                        if (tvClaimUnderline4 != null) {
                                                            tvClaimUnderline4.setVisibility(View.VISIBLE);
                                                            AppCompatTextView tvRewardPicDescription4 = this.tvRewardPicDescription;
                                                            if (tvRewardPicDescription4 != null) {
                                                                tvRewardPicDescription4.setVisibility(View.VISIBLE);
                                                                TextView tvRewardPicDescription5 = this.tvRewardPicDescription;
                                                                if (tvRewardPicDescription5 != null) {
                                                                    // loadPreviewImage runs only after ivPreview is
                                                                    // bound, which it needs.
                                                                    tvRewardPicDescription5.setText(HtmlCompat.fromHtml(activity.getResources().getString(R.string.check_in_reward_pic_description), HtmlCompat.FROM_HTML_MODE_LEGACY));
                                                                    // loadPreviewImage does nothing when the fragment is
                                                                    // no longer alive, and the card then keeps its
                                                                    // spinner.
                                                                    loadPreviewImage();
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException(picDescriptionName);
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException(picDescriptionName);
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException(claimUnderlineName);
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException(colorItName);
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException(doubleRewardName);
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException(claimName);
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException(reward3HintName);
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException(previewContainerName);
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("clRewardWeek");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(rewardHintName);
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(subtitleName);
                            throw null;
                        }
                    } else if (reward == 5) {
                        TextView tvSubtitle5 = this.tvSubtitle;
                        if (tvSubtitle5 != null) {
                            tvSubtitle5.setText(getString(R.string.check_in_reward_1_pic_3_hint));
                            AppCompatImageView ivRewardHint7 = this.ivRewardHint;
                            if (ivRewardHint7 != null) {
                                ivRewardHint7.setVisibility(View.GONE);
                                ConstraintLayout clRewardWeek5 = this.clRewardWeek;
                                if (clRewardWeek5 != null) {
                                    clRewardWeek5.setVisibility(View.GONE);
                                    CardView cardPreviewContainer5 = this.cardPreviewContainer;
                                    if (cardPreviewContainer5 != null) {
                                        cardPreviewContainer5.setVisibility(View.VISIBLE);
                                        AppCompatImageView ivReward3Hint5 = this.ivReward3Hint;
                                        if (ivReward3Hint5 != null) {
                                            // This is the only branch that shows the 3-hint image,
                                            // next to the preview card.
                                            ivReward3Hint5.setVisibility(View.VISIBLE);
                                            AppCompatTextView tvClaim7 = this.tvClaim;
                                            if (tvClaim7 != null) {
                                                tvClaim7.setVisibility(View.GONE);
                                                ConstraintLayout clDoubleReward5 = this.clDoubleReward;
                                                if (clDoubleReward5 != null) {
                                                    clDoubleReward5.setVisibility(View.GONE);
                                                    AppCompatTextView tvColorIt5 = this.tvColorIt;
                                                    if (tvColorIt5 != null) {
                                                        tvColorIt5.setVisibility(View.VISIBLE);
                                                        AppCompatTextView tvClaimUnderline5 = this.tvClaimUnderline;
                                                        if (tvClaimUnderline5 != null) {
                                                            tvClaimUnderline5.setVisibility(View.VISIBLE);
                                                            AppCompatTextView tvRewardPicDescription6 = this.tvRewardPicDescription;
                                                            if (tvRewardPicDescription6 != null) {
                                                                tvRewardPicDescription6.setVisibility(View.VISIBLE);
                                                                TextView tvRewardPicDescription7 = this.tvRewardPicDescription;
                                                                if (tvRewardPicDescription7 != null) {
                                                                    // Same description text and preview load as code 4.
                                                                    tvRewardPicDescription7.setText(HtmlCompat.fromHtml(activity.getResources().getString(R.string.check_in_reward_pic_description), HtmlCompat.FROM_HTML_MODE_LEGACY));
                                                                    loadPreviewImage();
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException(picDescriptionName);
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException(picDescriptionName);
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException(claimUnderlineName);
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException(colorItName);
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException(doubleRewardName);
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException(claimName);
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException(reward3HintName);
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException(previewContainerName);
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("clRewardWeek");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(rewardHintName);
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(subtitleName);
                            throw null;
                        }
                    }
                } else {
                    // Code 1 sets the same widgets as code 0, with the 15-day subtitle and image.
                    TextView tvSubtitle6 = this.tvSubtitle;
                    if (tvSubtitle6 != null) {
                        tvSubtitle6.setText(getString(R.string.check_in_reward_15_days_subtitle));
                        AppCompatImageView ivRewardHint8 = this.ivRewardHint;
                        if (ivRewardHint8 != null) {
                            // The 15-day image is set before the hint view is made visible.
                            ivRewardHint8.setImageResource(R.drawable.img_reward_15days);
                            AppCompatImageView ivRewardHint9 = this.ivRewardHint;
                            if (ivRewardHint9 != null) {
                                ivRewardHint9.setVisibility(View.VISIBLE);
                                ConstraintLayout clRewardWeek6 = this.clRewardWeek;
                                if (clRewardWeek6 != null) {
                                    clRewardWeek6.setVisibility(View.GONE);
                                    CardView cardView = this.cardPreviewContainer;
                                    if (cardView != null) {
                                        cardView.setVisibility(View.GONE);
                                        AppCompatImageView ivReward3Hint6 = this.ivReward3Hint;
                                        if (ivReward3Hint6 != null) {
                                            ivReward3Hint6.setVisibility(View.GONE);
                                            AppCompatTextView tvClaim9 = this.tvClaim;
                                            if (tvClaim9 != null) {
                                                // Code 1 shows the plain claim button with the same
                                                // claim text as code 0.
                                                tvClaim9.setVisibility(View.VISIBLE);
                                                AppCompatTextView tvClaim8 = this.tvClaim;
                                                if (tvClaim8 != null) {
                                                    tvClaim8.setText(getString(R.string.daily_rewards_claim));
                                                    ConstraintLayout clDoubleReward6 = this.clDoubleReward;
                                                    if (clDoubleReward6 != null) {
                                                        // As for code 0, the double-reward, colour-it and
                                                        // underlined-claim views are hidden, leaving the
                                                        // claim button as the only action.
                                                        clDoubleReward6.setVisibility(View.GONE);
                                                        AppCompatTextView tvColorIt6 = this.tvColorIt;
                                                        if (tvColorIt6 != null) {
                                                            tvColorIt6.setVisibility(View.GONE);
                                                            AppCompatTextView tvClaimUnderline6 = this.tvClaimUnderline;
                                                            if (tvClaimUnderline6 != null) {
                                                                tvClaimUnderline6.setVisibility(View.GONE);
                                                                AppCompatTextView tvRewardPicDescription8 = this.tvRewardPicDescription;
                                                                if (tvRewardPicDescription8 != null) {
                                                                    tvRewardPicDescription8.setVisibility(View.VISIBLE);
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException(picDescriptionName);
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException(claimUnderlineName);
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException(colorItName);
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException(doubleRewardName);
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException(claimName);
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException(claimName);
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException(reward3HintName);
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException(previewContainerName);
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("clRewardWeek");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(rewardHintName);
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(rewardHintName);
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(subtitleName);
                        throw null;
                    }
                }
                // Listeners are attached for every code, including on views that the chosen branch
                // hid.
                if (tvClaim != null) {
                    // These are reads of the fields, not the branch locals, and each field is
                    // checked once more before its handler is set.
                    tvClaim.setOnClickListener(new ClickDispatcher4(this, 22));
                    if (tvClaimUnderline != null) {
                        tvClaimUnderline.setOnClickListener(new ClickDispatcher2(this, 17));
                        if (clDoubleReward != null) {
                            clDoubleReward.setOnClickListener(new ViewClickHandler2(this, 17));
                            if (tvColorIt != null) {
                                tvColorIt.setOnClickListener(new MonthlyPlanClickListener(this, 23));
                                // The arguments are read again; only code 3 starts the reward
                                // controller, and only while an activity is attached.
                                Bundle arguments2 = getArguments();
                                int reward2 = arguments2 != null ? arguments2.getInt("key_reward") : REWARD_NONE;
                                if (reward2 == 3) {
                                    FragmentActivity activity2 = getActivity();
                                    if (activity2 != null) {
                                        rewardController.start(activity2, null);
                                    }
                                }
                                // Logged on every creation with the label from getRewardType, so
                                // unknown codes are sent with an empty type.
                                AnalyticsTracker.EventLogger logger = AnalyticsTracker.logger;
                                // The bundle carries only the type label; for example, code 2 logs
                                // "VIP".
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("type", getRewardType());
                                logger.logEvent(bundle2, "CheckinEvent_DailyReward_onCreate");
                                // The normal path ends here, and everything after this line is the
                                // error branches of the listener checks.
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException(colorItName);
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException(doubleRewardName);
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException(claimUnderlineName);
                    throw null;
                } else {
                    // Reached only if tvClaim is null at this point; none of the handlers has been
                    // attached and the reward controller has not been started.
                    Intrinsics.throwUninitializedPropertyAccessException(claimName);
                    throw null;
                }
            } else {
                // Reached only if the title was not bound, in which case no widget has been set up
                // and no listener attached.
                Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
                throw null;
            }
        }
    }
}
