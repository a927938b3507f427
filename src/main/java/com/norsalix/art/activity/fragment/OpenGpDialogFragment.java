/*
 * Shows a promotional dialog built from a BannerInfoTheme passed in the arguments: a banner image,
 * a description, a link button and a close button. The first time a theme id is shown, an opening
 * animation plays before the content appears. Later showings reveal the content directly. Tapping
 * the link button tries to open the theme's link, and when it opens and the theme has a reward, a
 * coroutine job handles the reward. Preferences keyed by theme id track both the first showing and
 * whether the reward was already claimed.
 */
package com.norsalix.art.activity.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.color.by.numbers.coloring.events.R;
import kotlin.Pair;
import kotlin.Unit;
import com.ixvonix.lib.AnalyticsTracker;
import kotlin.jvm.functions.Function1;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.ComposeLambdaBase;
import com.ixvonix.lib.CoroutineLauncher;
import com.ixvonix.lib.CoroutineScopeFactory;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.UrlUtils;
import com.ixvonix.lib.ViewClickUtils;
import com.norsalix.art.banner.BannerInfoTheme;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OpenGpDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the daily guide dialog, this dialog always uses the transparent, untitled style.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentTheme);
        initDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_exit_painting_open_gp_layout, container);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                CommonUtils.setupWindow(0, window, 1);
            }
        }
        return contentView;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        Serializable serializable = arguments != null ? arguments.getSerializable("bannerInfo") : null;
        // If the argument is missing or is not a BannerInfoTheme, the method returns early. No
        // content is bound, and neither button gets a click handler.
        BannerInfoTheme theme = serializable instanceof BannerInfoTheme ? (BannerInfoTheme) serializable : null;
        if (theme == null) {
            return;
        }
        LottieAnimationView lavBox = (LottieAnimationView) view.findViewById(R.id.lav_box);
        View lavFlower = view.findViewById(R.id.lav_flower);
        View clContent = view.findViewById(R.id.cl_content);
        ImageView ivBanner = (ImageView) view.findViewById(R.id.iv_banner);
        TextView tvConfigDesc = (TextView) view.findViewById(R.id.tv_config_desc);
        View clOpenGp = view.findViewById(R.id.cl_open_gp);
        TextView tvOpenGp = (TextView) view.findViewById(R.id.tv_open_gp);
        View lavGift = view.findViewById(R.id.lav_gift);
        View ivClose = view.findViewById(R.id.iv_close);

        Glide.with(this).load(theme.bannerUrl).into(ivBanner);
        tvConfigDesc.setText(theme.description);

        // The "shown" preference is keyed by theme id, so each theme gets its own opening
        // animation once. For example, themes 5 and 6 each animate on their first showing.
        if (PrefUtils.getBoolean("prefOpenGPDialogShown_" + theme.id, false)) {
            lavFlower.setVisibility(View.GONE);
            lavBox.setVisibility(View.GONE);
            clContent.setVisibility(View.VISIBLE);
        } else {
            // When the box animation ends, both animation views are hidden and the content is
            // revealed. Until then the content stays in its layout-defined state.
            AnimatorListenerAdapter animationListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(@NotNull Animator animation) {
                    super.onAnimationEnd(animation);
                    if (lavBox != null) {
                        lavBox.setVisibility(View.GONE);
                    }
                    if (lavFlower != null) {
                        lavFlower.setVisibility(View.GONE);
                    }
                    if (clContent != null) {
                        clContent.setVisibility(View.VISIBLE);
                    }
                }
            };
            lavBox.addAnimatorListener(animationListener);
        }

        // The flag is written after it was read above, so the animation choice for this showing is
        // already made. Only later showings see it as true.
        PrefUtils.putBoolean("prefOpenGPDialogShown_" + theme.id, true);

        // Opens the linked page; grants the reward in a coroutine when the link opened and a reward is set
        final class OpenGpClickAction extends ComposeLambdaBase implements Function1 {
            OpenGpClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                View clickedView = (View) o;
                AnalyticsTracker.instance.logTrackerEvent(AnalyticsTracker.instance, "Complete_progress_Notify_download");
                // Both conditions must hold before the reward job starts. If the link fails to
                // open, or the reward amount is zero or less, the dialog is dismissed instead.
                if (UrlUtils.openPackageOrUrl(view.getContext(), theme.link) && theme.rewardAmount > 0) {
                    CoroutineLauncher.launch(CoroutineScopeFactory.newScope(), null, 0,
                            new OpenGpRewardJob(lavGift, tvOpenGp, OpenGpDialogFragment.this, theme, clickedView, null), 3);
                } else {
                    dismissAllowingStateLoss();
                }
                return Unit.INSTANCE;
            }
        }
        ViewClickUtils.click(clOpenGp, new OpenGpClickAction());

        // The click handler is attached first and the button is disabled afterwards. A theme whose
        // reward was already claimed gets a disabled button, a hidden gift animation, and the
        // already-got-rewards text.
        clOpenGp.setEnabled(!PrefUtils.getBoolean("prefDownloadSpecificApp_" + theme.id, false));
        if (!clOpenGp.isEnabled()) {
            if (lavGift != null) {
                lavGift.setVisibility(View.GONE);
            }
            if (tvOpenGp != null) {
                Context context = getContext();
                // Without a context the label is set to null, not to the string.
                tvOpenGp.setText(context != null
                        ? context.getString(R.string.dialog_offline_apk_already_got_rewards)
                        : null);
            }
        }

        // The close action dismisses the dialog with state loss allowed, so it can still run after
        // the host's state has been saved.
        final class CloseClickAction extends ComposeLambdaBase implements Function1 {
            CloseClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
        }
        ViewClickUtils.click(ivClose, new CloseClickAction());
        // The show event is logged with type 2 each time the content is bound.
        AnalyticsTracker.instance.logEvent(BundleKt.bundleOf(new Pair<>("type", 2)), "Complete_progress_Notify_show");
    }
}
