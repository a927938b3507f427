/*
 * Shows a feedback screen where the user picks from a fixed set of issue options and can send a
 * message by email. A static initializer chooses the support address and the option list once,
 * from build feature flags. onCreate hands that shared list to a FeedbackAdapter. The item
 * listener and submit click handler are FeedbackItemClickListener and ClickDispatcher2 instances
 * that receive this activity. sendEmail builds a send intent restricted to mail apps, starts it
 * through startActivityWithSafeDk, and shows a toast if that fails. The mail subject is built
 * lazily from the app name in English.
 */
package com.norsalix.art.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.color.by.numbers.coloring.events.R;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.ClickDispatcher4;
import com.ixvonix.lib.ComposeLambdaBase;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.ToastUtil;
import com.ixvonix.lib.StringFormatter;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.FeedbackItemClickListener;
import com.ixvonix.lib.FeedbackItem;
import com.ixvonix.lib.FeedbackAdapter;
import kotlin.Lazy;
import com.norsalix.art.view.RewardNotifyView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressLint("AppBundleLocaleChanges")
public final class FeedbackActivity extends BaseActivity {

    /**
     * Support address chosen by the static initializer; it is the same for every instance and
     * fixed once the class is loaded.
     */
    @NotNull
    public static final String contactEmail;
    /**
     * Options shown on the screen, chosen once in the static initializer and shared by every
     * instance; onCreate passes this same list object to the adapter.
     */
    @NotNull
    public static final List<FeedbackItem> feedbackItems;
    public RecyclerView rvList;
    public FeedbackAdapter adapter;
    public AppCompatTextView tvSubmit;
    public RewardNotifyView rewardNotifyView;
    public AppCompatTextView tvTotalCoinRewardNotifyView;
    /**
     * Lazily computed mail subject of the form "<app name> Feedback"; the first access builds it
     * and later accesses reuse that result.
     */
    @NotNull
    public final Lazy appName;

    // The support address and the offered feedback options depend on build-specific flags.
    static {
        String str;
        List<FeedbackItem> list;
        // Flags are tested in order and the first true one wins, so a build with several flags set
        // gets the address of the earliest matching branch. Several branches map to the same
        // address.
        if (FeatureFlags.isJigsawApp()) {
            str = "support.one@mail.example";
        } else if (FeatureFlags.isCanvasApp()) {
            str = "support.two@mail.example";
        } else if (FeatureFlags.isPaletteApp()) {
            str = "support.three@mail.example";
        } else if (FeatureFlags.isMosaicApp()) {
            str = "support.four@mail.example";
        } else if (FeatureFlags.isSketchApp() || FeatureFlags.isPastelApp()) {
            str = "support.five@mail.example";
        } else if (FeatureFlags.isCrayonApp()) {
            str = "support.two@mail.example";
        } else if (FeatureFlags.isEaselApp()) {
            str = "support.three@mail.example";
        } else if (FeatureFlags.isBrushApp() || FeatureFlags.isDoodleApp()) {
            str = "support.six@mail.example";
        } else if (FeatureFlags.isInkApp() || FeatureFlags.isMandalaApp()) {
            str = "support.three@mail.example";
        } else if (FeatureFlags.isGalleryApp()) {
            str = "support.six@mail.example";
        } else if (FeatureFlags.isStudioApp()) {
            str = "support.three@mail.example";
        } else if (FeatureFlags.isPrismApp() || FeatureFlags.isSpectrumApp() || FeatureFlags.isGlitterApp()) {
            str = "support.four@mail.example";
        } else if (FeatureFlags.isTintApp() || FeatureFlags.isShadeApp()) {
            str = "support.two@mail.example";
        } else if (FeatureFlags.isHueApp()) {
            str = "support.four@mail.example";
        } else if (FeatureFlags.isChalkApp() || FeatureFlags.isQuillApp()) {
            str = "support.two@mail.example";
        } else {
            // The remaining flags are folded into one nested conditional with the same first-match
            // order; a build matching none of them keeps the final default.
            str = FeatureFlags.isMuralApp() || FeatureFlags.isFrescoApp() ? "support.three@mail.example" : FeatureFlags.isMinimalFeedbackApp() ? "" : (FeatureFlags.isStencilApp() || FeatureFlags.isVelvetApp()) ? "support.four@mail.example" : (FeatureFlags.isAquarelleApp() || FeatureFlags.isCharcoalApp()) ? "support.three@mail.example" : FeatureFlags.isGouacheApp() ? "support.five@mail.example" : "";
        }
        contactEmail = str;

        // The option list uses its own flag order, separate from the address chain.
        // Minimal-feedback is tested first, so a build also flagged as another app still gets the
        // five-item list.
        if (FeatureFlags.isMinimalFeedbackApp()) {
            list = CollectionsKt.listOf(new FeedbackItem(R.string.feedback_pics_not_enough, false),
                    new FeedbackItem(R.string.feedback_pics_not_attractive, false),
                    new FeedbackItem(R.string.feedback_too_many_ads, false),
                    new FeedbackItem(R.string.feedback_crash_anr, true),
                    new FeedbackItem(R.string.feedback_others, true)
            );
        } else if (FeatureFlags.isJigsawApp()) {
            // Jigsaw builds without subscriptions leave out the subscription-price and
            // ad-after-subscribe options, giving seven items instead of nine.
            if (FeatureFlags.isSubscriptionDisabled()) {
                list = CollectionsKt.listOf(
                        new FeedbackItem(R.string.feedback_pics_not_enough, false),
                        new FeedbackItem(R.string.feedback_pics_not_attractive, false),
                        new FeedbackItem(R.string.feedback_too_many_ads, false),
                        new FeedbackItem(R.string.feedback_ad_not_reward, true),
                        new FeedbackItem(R.string.feedback_crash_anr, true),
                        new FeedbackItem(R.string.feedback_jigsaw_pieces_missing, true),
                        new FeedbackItem(R.string.feedback_others, true)
                );
            } else {
                list = CollectionsKt.listOf(
                        new FeedbackItem(R.string.feedback_pics_not_enough, false),
                        new FeedbackItem(R.string.feedback_pics_not_attractive, false),
                        new FeedbackItem(R.string.feedback_too_many_ads, false),
                        new FeedbackItem(R.string.feedback_subscription_price_too_high, false),
                        new FeedbackItem(R.string.feedback_ad_not_reward, true),
                        new FeedbackItem(R.string.feedback_have_ad_after_subscribe, true),
                        new FeedbackItem(R.string.feedback_crash_anr, true),
                        new FeedbackItem(R.string.feedback_jigsaw_pieces_missing, true),
                        new FeedbackItem(R.string.feedback_others, true)
                );
            }
        } else if (FeatureFlags.isCrayonApp() || FeatureFlags.isInkApp() || FeatureFlags.isMandalaApp() || FeatureFlags.isDoodleApp() || FeatureFlags.isBrushApp() || FeatureFlags.isPrismApp() || FeatureFlags.isStudioApp() || FeatureFlags.isShadeApp()) {
            list = CollectionsKt.listOf(new FeedbackItem(R.string.feedback_pics_not_enough, false),
                    new FeedbackItem(R.string.feedback_pics_not_attractive, false),
                    new FeedbackItem(R.string.feedback_too_many_ads, false),
                    new FeedbackItem(R.string.feedback_no_promotional_pics, true),
                    new FeedbackItem(R.string.feedback_ad_not_reward_hint, true),
                    new FeedbackItem(R.string.feedback_crash_anr, true),
                    new FeedbackItem(R.string.feedback_progress_cannot_save, true),
                    new FeedbackItem(R.string.feedback_others, true)
            );
        } else {
            // Only this branch builds a mutable list, because it is the only one that appends
            // after construction; the listOf results in the other branches are read-only.
            list = CollectionsKt.mutableListOf(new FeedbackItem(R.string.feedback_pics_not_enough, false),
                    new FeedbackItem(R.string.feedback_pics_not_attractive, false),
                    new FeedbackItem(R.string.feedback_too_many_ads, false),
                    new FeedbackItem(R.string.feedback_subscription_price_too_high, false),
                    new FeedbackItem(R.string.feedback_ad_not_reward, true),
                    new FeedbackItem(R.string.feedback_have_ad_after_subscribe, true),
                    new FeedbackItem(R.string.feedback_crash_anr, true),
                    new FeedbackItem(R.string.feedback_progress_cannot_save, true),
                    new FeedbackItem(R.string.feedback_others, true)
            );
            // Every build reaching this branch except Gallery and Easel gets the
            // promotional-pictures option appended last. For example, a Gallery build shows nine
            // options and a build matching none of the listed flags shows ten.
            if (!(FeatureFlags.isGalleryApp() || FeatureFlags.isEaselApp())) {
                list.add(new FeedbackItem(R.string.feedback_no_promotional_pics, true));
            }
        }

        feedbackItems = list;
    }

    /**
     * Only sets up the lazy subject. No resources are read until appName is first accessed, and
     * the provider calls getResources, so that access must come after the activity has its
     * context.
     */
    public FeedbackActivity() {
        // Builds the mail subject from the app name resolved in English.
        final class AppNameProvider extends ComposeLambdaBase implements Function0 {
            @Override
            public final Object invoke() {
                // Resolves the app name through a configuration forced to English, so the subject
                // does not follow the device language. A separate context created from that
                // configuration supplies the string.
                LocaleList localeList = new LocaleList(new Locale[]{Locale.ENGLISH});
                Configuration configuration = FeedbackActivity.this.getResources().getConfiguration();
                configuration.setLocales(localeList);
                Context localizedContext = FeedbackActivity.this.createConfigurationContext(configuration);

                // Formats the single argument into "%s Feedback"; for example, an app name of
                // "Paint" gives "Paint Feedback".
                return StringFormatter.format(new Object[]{localizedContext.getString(R.string.app_name)}, 1, "%s Feedback", "format(...)");
            }

            public AppNameProvider() {
                super(0);
            }
        }
        this.appName = LazyKt.lazy(new AppNameProvider());
    }

    /**
     * Sends through ACTION_SEND with the recipient array, subject and body as extras. If starting
     * the activity throws, for example because no app can handle it, a short toast is shown
     * instead.
     */
    public final void sendEmail(String eMail, String subject, String body) {
        Intent selectorIntent = new Intent();
        selectorIntent.setAction(Intent.ACTION_SENDTO);
        selectorIntent.setData(Uri.parse("mailto:"));

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{eMail});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // The ACTION_SENDTO selector with a bare mailto: URI limits resolution to apps that handle
        // email. Without it, any app accepting ACTION_SEND could take the intent.
        intent.setSelector(selectorIntent);
        try {
            startActivityWithSafeDk(this, intent);
        } catch (Exception e) {
            ToastUtil.Companion.makeText(this, R.string.toast_message_no_email_app, 0).show();
        }
    }

    /**
     * Wires the close button, list, submit button and reward views in order. Each lookup is
     * checked at once, so a layout missing one of these ids fails with the id named.
     */
    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_feedback);
        View view = findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.iv_close)");
        ((AppCompatImageView) view).setOnClickListener(new ClickDispatcher4(this, 10));
        view = findViewById(R.id.rv_item_list);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.rv_item_list)");
        this.rvList = (RecyclerView) view;
        // Vertical orientation (1), not reversed.
        this.rvList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        FeedbackAdapter feedbackAdapter = new FeedbackAdapter(this);
        adapter = feedbackAdapter;
        // The click listener is attached before the adapter is set on the list and before any
        // items are assigned.
        feedbackAdapter.listener = new FeedbackItemClickListener(this);
        RecyclerView recyclerView = rvList;
        if (recyclerView != null) {
            recyclerView.setAdapter(feedbackAdapter);
            FeedbackAdapter feedbackAdapter2 = adapter;
            if (feedbackAdapter2 != null) {
                List<FeedbackItem> list = feedbackItems;
                Intrinsics.checkNotNullParameter(list, "list");
                // Clears any earlier selection before swapping in the shared list, so the screen
                // opens with nothing chosen.
                feedbackAdapter2.selectedItems.clear();
                feedbackAdapter2.items = list;
                feedbackAdapter2.notifyDataSetChanged();
                view = findViewById(R.id.tv_submit);
                Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_submit)");
                tvSubmit = (AppCompatTextView) view;
                // Submit starts disabled; nothing in this method enables it.
                tvSubmit.setEnabled(false);
                view = tvSubmit;
                if (view != null) {
                    view.setOnClickListener(new ClickDispatcher2(this, 10));
                    view = findViewById(R.id.reward_notify);
                    Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.reward_notify)");
                    rewardNotifyView = (RewardNotifyView) view;
                    view = findViewById(R.id.tv_reward_total_coin_count);
                    Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_reward_total_coin_count)");
                    tvTotalCoinRewardNotifyView = (AppCompatTextView) view;
                    return;
                }
                // The throws here and below run only if the field read back just above is null;
                // each one names that field.
                Intrinsics.throwUninitializedPropertyAccessException("tvSubmit");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rvList");
        throw null;
    }

    /**
     * Logs the call, reports the intent to BrandSafetyUtils.detectAdClick, then starts it with the
     * given context. A null intent is skipped. Exceptions from startActivity reach the caller,
     * which is how sendEmail falls back to its toast.
     */
    public static void startActivityWithSafeDk(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent != null) {
            BrandSafetyUtils.detectAdClick(intent, "bolts");
            context.startActivity(intent);
        }
    }

    /**
     * Reports every touch event to DetectTouchUtils first, then returns whatever the superclass
     * dispatch returns, so normal touch handling is unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        DetectTouchUtils.activityOnTouch("bolts", motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

}
