/*
 * Runs the lucky-flop card reveal for one picture. onCreateView inflates dialog_lucky_flop_layout
 * and builds LuckyFlopBinding by hand, throwing if a required view is absent. onViewCreated reads
 * the arguments, fills the cheer and tip texts, starts loading the cover into the back face,
 * starts the scale-in, schedules FlipCardRunnable, and wires the close, cover and collect clicks.
 * The cover load and the flip share state through this dialog's fields: binding must be set before
 * either runs, and coverLoaded tells the flip whether the image arrived first. parentViewModel
 * lets the dialog reach the TaskViewModel of the fragment that shows it.
 */
package com.norsalix.art.activity.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ActivityChecks;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.ClickActionListener;
import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.CollectionUtils;
import com.ixvonix.lib.ComposeLambdaBase;
import com.ixvonix.lib.DimensionUtils;
import com.ixvonix.lib.ViewUtils;
import com.ixvonix.lib.KotlinChecks;
import kotlin.LazyKt;
import kotlin.Lazy;
import com.ixvonix.lib.LuckyFlopBinding;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import com.ixvonix.lib.ResultProvider;
import com.ixvonix.lib.TaskViewModel;
import com.ixvonix.lib.ViewClickHandler;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.LoadingView;
import com.norsalix.art.view.RobotoMediumTextView;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lucky-flop dialog: the card scales in, flips at 1 s, swaps its face at the half-turn and then
 * reveals its text, tags and buttons. It reads the arguments "taskInfo" (a PaintingTaskBrief) and
 * "isRewardTask".
 */
public final class TaskRewardDialog extends BaseDialogFragment {

    /**
     * Set in onCreateView. The view callbacks and the runnables and listeners in this package read
     * it and stop when it is still null.
     */
    public LuckyFlopBinding binding;
    /**
     * Kotlin's lazy computes the value on the first read and then keeps it, including a null from
     * a missing parent, so a parent that is attached later is not picked up.
     */
    @NotNull
    public final Lazy parentViewModel = LazyKt.lazy(new ParentViewModelGetter());

    /**
     * Set when the cover image is ready. The flip listener reads it to decide whether the loading
     * view stays visible, so the load and the flip may finish in either order.
     */
    public boolean coverLoaded;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int style = DialogFragment.STYLE_NO_TITLE;
        int theme = R.style.TransparentTheme;
        // The style must be in place before the dialog is built, which happens after onCreate. It
        // gives no title bar and a transparent theme.
        this.setStyle(style, theme);
        initDialog();
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        KotlinChecks.checkParameter(inflater, "inflater");
        // Inflated without attaching, so the container only supplies layout params. The fragment
        // adds the returned root itself.
        View contentView = inflater.inflate(R.layout.dialog_lucky_flop_layout, container, false);
        // missingId moves forward before each lookup, so when a lookup returns null the exception
        // below names exactly that view.
        int missingId = R.id.fl_cover;
        // Each result is null-checked before the next lookup. If the layout uses a different view
        // class under an id, the cast throws ClassCastException instead of this method's
        // NullPointerException.
        ConstraintLayout flCover = (ConstraintLayout) ViewBindings.a(R.id.fl_cover, contentView);
        if (flCover != null) {
            missingId = R.id.gp_text;
            Group gpText = (Group) ViewBindings.a(R.id.gp_text, contentView);
            if (gpText != null) {
                missingId = R.id.iv_bonus;
                LottieAnimationView ivBonus = (LottieAnimationView) ViewBindings.a(R.id.iv_bonus, contentView);
                if (ivBonus != null) {
                    missingId = R.id.iv_close;
                    ImageView ivClose = (ImageView) ViewBindings.a(R.id.iv_close, contentView);
                    if (ivClose != null) {
                        missingId = R.id.iv_cover;
                        ImageView ivCover = (ImageView) ViewBindings.a(R.id.iv_cover, contentView);
                        if (ivCover != null) {
                            missingId = R.id.iv_cover_load_finish;
                            ImageView ivCoverLoadFinish = (ImageView) ViewBindings.a(R.id.iv_cover_load_finish, contentView);
                            if (ivCoverLoadFinish != null) {
                                missingId = R.id.iv_rare_tag;
                                ImageView ivRareTag = (ImageView) ViewBindings.a(R.id.iv_rare_tag, contentView);
                                if (ivRareTag != null) {
                                    missingId = R.id.iv_shadow_border;
                                    ImageView ivShadowBorder = (ImageView) ViewBindings.a(R.id.iv_shadow_border, contentView);
                                    if (ivShadowBorder != null) {
                                        missingId = R.id.ll_title;
                                        // Checked for presence only; ll_title is not kept in the
                                        // binding.
                                        if ((LinearLayout) ViewBindings.a(R.id.ll_title, contentView) != null) {
                                            missingId = R.id.loading;
                                            LoadingView loading = (LoadingView) ViewBindings.a(R.id.loading, contentView);
                                            if (loading != null) {
                                                missingId = R.id.loading_view;
                                                CardView loadingView = (CardView) ViewBindings.a(R.id.loading_view, contentView);
                                                if (loadingView != null) {
                                                    missingId = R.id.tv_cheer;
                                                    RobotoMediumTextView tvCheer = (RobotoMediumTextView) ViewBindings.a(R.id.tv_cheer, contentView);
                                                    if (tvCheer != null) {
                                                        missingId = R.id.tv_collect;
                                                        RobotoMediumTextView tvCollect = (RobotoMediumTextView) ViewBindings.a(R.id.tv_collect, contentView);
                                                        if (tvCollect != null) {
                                                            missingId = R.id.tv_rare_tip;
                                                            RobotoMediumTextView tvRareTip = (RobotoMediumTextView) ViewBindings.a(R.id.tv_rare_tip, contentView);
                                                            if (tvRareTip != null) {
                                                                missingId = R.id.tv_tip;
                                                                TextView tvTip = (TextView) ViewBindings.a(R.id.tv_tip, contentView);
                                                                if (tvTip != null) {
                                                                    // The layout's root must be a ConstraintLayout, or
                                                                    // this cast throws.
                                                                    ConstraintLayout root = (ConstraintLayout) contentView;
                                                                    // binding is written only here, after all fifteen
                                                                    // lookups have succeeded. The constructor gets the
                                                                    // root and the kept views in this order.
                                                                    this.binding = new LuckyFlopBinding(root, flCover, gpText, ivBonus, ivClose,
                                                                            ivCover, ivCoverLoadFinish, ivRareTag, ivShadowBorder, loading,
                                                                            loadingView, tvCheer, tvCollect, tvRareTip, tvTip);
                                                                    KotlinChecks.checkExpression(root, "binding.root");
                                                                    return root;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent, and the message carries its resource name.
        String resourceName = contentView.getResources().getResourceName(missingId);
        // Example: with tv_tip missing, the message ends in "id/tv_tip", because getResourceName
        // returns the package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        KotlinChecks.checkParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // taskInfo is null when there are no arguments or the value is not a PaintingTaskBrief.
        // Everything below handles that null.
        Serializable serializable = arguments != null ? arguments.getSerializable("taskInfo") : null;
        PaintingTaskBrief taskInfo = serializable instanceof PaintingTaskBrief ? (PaintingTaskBrief) serializable : null;
        Bundle rewardArguments = getArguments();
        // Missing arguments count as an ordinary task that is not a reward task.
        boolean isRewardTask = rewardArguments != null && rewardArguments.getBoolean("isRewardTask");
        // onCreateView sets binding before the framework calls onViewCreated, so this branch runs
        // only if that did not happen. The same check is repeated before each later use of
        // binding.
        LuckyFlopBinding cheerBinding = binding;
        if (cheerBinding == null) {
            KotlinChecks.throwNotInitialized("binding");
            throw null;
        }
        String string = null;
        TextView tvCheer = cheerBinding.tvCheer;
        // Reward text wins over rare text, and rare text wins over the cheer text. Without a
        // context the string stays null and the TextView shows nothing.
        if (isRewardTask) {
            // Only reward tasks log this analytics event; rare and ordinary cards log nothing
            // here.
            AnalyticsTracker.Companion.sendEvent(AnalyticsTracker.Companion, "Discover_Flop_RewardCard_onCreate");

            Context context = TaskRewardDialog.this.getContext();
            Resources resources;
            if (context != null && (resources = context.getResources()) != null) {
                string = resources.getString(R.string.lucky_flop_dialog_limited_time);
            }
        } else if (taskInfo != null && taskInfo.isRare()) {
            // Reached only when the dialog is not a reward task and a rare taskInfo is present. A
            // null taskInfo falls through to the cheer text.
            Context context = TaskRewardDialog.this.getContext();
            Resources resources;
            if (context != null && (resources = context.getResources()) != null) {
                string = resources.getString(R.string.lucky_flop_dialog_rare_text);
            }
        } else {
            Context context = TaskRewardDialog.this.getContext();
            Resources resources;
            if (context != null && (resources = context.getResources()) != null) {
                string = resources.getString(R.string.lucky_flop_dialog_cheer_text);
            }
        }
        tvCheer.setText(string);
        // The cover is requested only while isAlive passes. Otherwise coverLoaded stays false and
        // the loading view is shown after the flip.
        if (ActivityChecks.isAlive(this)) {
            // Glide.with(this) ties the request to this fragment's lifecycle, so the request is
            // cleared when the fragment is destroyed. A null taskInfo gives a null model, which
            // Glide treats as a failed load and answers with the error drawable. The corner radius
            // is 4 dp in pixels, truncated: 12 px at density 3, 6 px at density 1.5.
            RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                    .load(taskInfo == null ? null : taskInfo.getPreview(false, false))
                    .transform(new RoundedCorners((int) DimensionUtils.dpToPx(4.0f)))
                    .placeholder(R.drawable.img_lucky_flop_placeholder)
                    .error(R.drawable.img_lucky_flop_placeholder)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Runs on the main thread once the drawable is ready. Returning false
                            // lets Glide still put the drawable into ivCoverLoadFinish; returning
                            // true would leave the view unset.
                            TaskRewardDialog.this.coverLoaded = true;
                            LuckyFlopBinding binding = TaskRewardDialog.this.binding;
                            if (binding == null) {
                                KotlinChecks.throwNotInitialized("binding");
                                throw null;
                            }
                            View loadingView = binding.loadingView;
                            KotlinChecks.checkExpression(loadingView, "binding.loadingView");
                            loadingView.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide show the error drawable. coverLoaded
                            // stays false, and the loading view is left as it is.
                            return false;
                        }
                    });
            LuckyFlopBinding coverBinding = binding;
            if (coverBinding == null) {
                KotlinChecks.throwNotInitialized("binding");
                throw null;
            } else {
                // Loaded into the back face, which stays hidden until the flip reaches its
                // midpoint.
                requestBuilder.into(coverBinding.ivCoverLoadFinish);
            }

        }
        LuckyFlopBinding tipBinding = binding;
        if (tipBinding == null) {
            KotlinChecks.throwNotInitialized("binding");
            throw null;
        } else {
            CharSequence text;
            // Each branch ends by setting text on tvRareTip, so a reward card never shows the
            // percentage.
            TextView tvRareTip = tipBinding.tvRareTip;
            // Reward tasks get a plain hint. Other tasks get the rare-tip template with a coloured
            // percentage.
            if (isRewardTask) {

                Context context = TaskRewardDialog.this.getContext();
                // Without a context, text stays null and tvRareTip shows nothing.
                text = context != null ? context.getString(R.string.dialog_lucky_flop_get_hint_tip) : null;

            } else {
                // A builder is used so the number can carry its own colour span among plain text.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                Context context = TaskRewardDialog.this.getContext();
                String string2 = context != null ? context.getString(R.string.dialog_lucky_flop_rare_tip_text) : null;

                // A missing template leaves the builder empty, so tvRareTip gets empty text.
                if (string2 != null) {
                    // The template is split at its "%d" marker. Piece 0 goes before the number and
                    // piece 1 after it; a missing piece becomes empty.
                    List<String> strings = StringsKt.split(string2, new String[]{"%d"}, false, 0);

                    // Example: "Only %d of players" splits into "Only " and " of players" and
                    // becomes "Only 1.7% of players". A template without "%d" splits into one
                    // piece, so the suffix is null and the number follows the whole template. Any
                    // text after a second "%d" is dropped.
                    String prefix = (String) CollectionUtils.getOrNull(0, strings);
                    spannableStringBuilder.append(prefix == null ? "" : prefix);

                    Context context1 = TaskRewardDialog.this.getContext();
                    // Without a context no number or colour is added, and only the two pieces are
                    // joined.
                    if (context1 != null) {
                        int rareNumberColor = context1.getColor(R.color.dialog_lucky_flop_rare_number_color);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(rareNumberColor);
                        // Marks where the number starts, right after the prefix. A five-character
                        // prefix gives 5.
                        int startIndex = spannableStringBuilder.length();
                        // random rate between 0.1 and 3.0
                        IntRange range = new IntRange(1, 30);
                        // For example, a draw of 17 gives "1.7", shown as "1.7%". The default
                        // locale decides the decimal separator.
                        String rare = String.format("%.1f", RandomKt.nextInt(Random.Default, range) / 10.0f);

                        // The rate is drawn again each time the view is created, so a recreated
                        // dialog may show a different number. The range includes both ends, so
                        // 3.0% can appear.
                        spannableStringBuilder.append(rare + "%");
                        // The span covers only the number and "%". Its end is exclusive, so the
                        // suffix appended next stays uncoloured.
                        spannableStringBuilder.setSpan(colorSpan, startIndex, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    // Appended after the number, or straight after the prefix when there was no
                    // context.
                    String suffix = (String) CollectionUtils.getOrNull(1, strings);
                    spannableStringBuilder.append(suffix != null ? suffix : "");
                }
                // SpannedString makes an immutable copy that keeps the span; the builder is not
                // used after this.
                text = new SpannedString(spannableStringBuilder);
            }

            tvRareTip.setText(text);
            LuckyFlopBinding closeBinding = binding;
            if (closeBinding == null) {
                KotlinChecks.throwNotInitialized("binding");
                throw null;
            } else {
                // taskInfo is passed to the close, cover and collect listeners as it was read
                // above, possibly null.
                closeBinding.ivClose.setOnClickListener(new ClickActionListener(9, taskInfo, this));
                LuckyFlopBinding flipBinding = binding;
                if (flipBinding == null) {
                    KotlinChecks.throwNotInitialized("binding");
                    throw null;
                } else {
                    ConstraintLayout flCover = flipBinding.flCover;

                    // Grows from half size to full size around the centre over 500 ms. fillAfter
                    // keeps the full size once the animation ends.
                    Animation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimation.setDuration(500);
                    scaleAnimation.setFillAfter(true);
                    // startAnimation changes only how flCover is drawn; its layout bounds never
                    // change. The flip posted next also goes through flCover, so FlipCardRunnable
                    // runs on the main thread like the Glide callbacks. The two never overlap,
                    // which lets coverLoaded be a plain field with no locking.
                    flCover.startAnimation(scaleAnimation);

                    // The flip starts 1000 ms after view creation, which is 500 ms after the
                    // scale-in finishes.
                    flCover.postDelayed(new FlipCardRunnable(flCover, TaskRewardDialog.this, isRewardTask, taskInfo), 1000);

                    LuckyFlopBinding coverClickBinding = binding;
                    if (coverClickBinding == null) {
                        KotlinChecks.throwNotInitialized("binding");
                        throw null;
                    } else {
                        // The cover click is set now, before the flip. It sits on the back face
                        // that the cover load fills.
                        coverClickBinding.ivCoverLoadFinish.setOnClickListener(new ViewClickHandler(12, taskInfo, TaskRewardDialog.this));

                        LuckyFlopBinding collectBinding = binding;
                        if (collectBinding == null) {
                            KotlinChecks.throwNotInitialized("binding");
                            throw null;
                        } else {
                            collectBinding.tvCollect.setOnClickListener(new ClickHandler(10, taskInfo, TaskRewardDialog.this));
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs inside parentViewModel's lazy, on its first read.
     */
    final class ParentViewModelGetter extends ComposeLambdaBase implements ResultProvider {
        ParentViewModelGetter() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // getParentFragment is set only when the dialog was shown through a fragment's child
            // FragmentManager. When the dialog is shown from an activity, it is null.
            Fragment parentFragment = TaskRewardDialog.this.getParentFragment();
            // Returns null rather than throwing when there is no parent fragment.
            if (parentFragment != null) {
                // A result of any other type would fail this cast with ClassCastException.
                return (TaskViewModel) ViewUtils.getViewModel(TaskViewModel.class, parentFragment);
            }
            return null;
        }
    }

    public static final int NO_FLAGS = 0;
}
