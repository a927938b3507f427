/*
 * Created through Factory.create, which has the BadgeInfo in hand, or through newInstance, which
 * has only the key and shows the my-badges button. The key and the flag travel in the arguments,
 * while the BadgeInfo is kept only in a field. onViewCreated reads the arguments, gets the
 * activity-scoped view models, fills the title, builds the picture grid when badgeInfo is present
 * and wires the buttons. Grid taps go to UnlockCallbackHost, which opens the picture or shows
 * RewardUnlockDialog with a PromotionDialogCallback. The rewarded ad follows the dialog's resume,
 * pause and view destruction.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ActionClickListener;
import com.ixvonix.lib.AdHelper;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.AdTicketViewModelFactory;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.BadgeInfo;
import com.ixvonix.lib.BadgeQuestDetailTaskAdapter;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.DeferredAction;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.UnlockViewModel;
import com.ixvonix.lib.UnlockedTaskStore;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The detail of one badge quest: the badge, a button to the badge collection (hidden when opened
 * from it) and one to the pictures that collect it. Locked pictures of the quest are unlocked with
 * a rewarded ad, an ad ticket or diamonds through {@link UnlockCallbackHost}.
 */
public final class BadgeQuestDetailDialog extends BaseDialogFragment {
    @NotNull
    public static final String TAG = "BadgeQuestDetailDialog";
    /**
     * Argument keys. KEY_SHOW_MY_BADGES is read with a default of true, so it is absent only when
     * the button should show.
     */
    public static final String KEY_BADGE_KEY = "key_badge_key";
    public static final String KEY_SHOW_MY_BADGES = "key_show_my_badges";

    /** Told when the dialog changed the badge's quest (a picture of it was unlocked). */
    public interface Listener {
        void onBadgeChanged();
    }

    /**
     * The taps on the quest's pictures: a locked one (behind its unlock ad, not yet unlocked) offers
     * the unlock dialog (PromotionDialogCallback); any other opens. An unlock tells the dialog's
     * listener and opens the picture.
     */
    public static final class UnlockCallbackHost {
        /**
         * The owning dialog. Its activity and listener are read each time a method needs them, not
         * captured at construction.
         */
        @NotNull
        public final BadgeQuestDetailDialog dialog;

        public UnlockCallbackHost(@NotNull BadgeQuestDetailDialog dialog) {
            this.dialog = dialog;
        }

        /**
         * For example, a picture with videoAd 1 whose id is not in UnlockedTaskStore offers the
         * unlock dialog, and the same picture opens directly once its id is stored. Any other
         * videoAd value always opens directly.
         */
        public final void onTaskClick(@NotNull PaintingTaskBrief task) {
            if (task.getVideoAd() == 1 && !UnlockedTaskStore.contains(task.getId())) {
                showRewardLoadingDialog(task);
            } else {
                openTask(task);
            }
        }

        /**
         * requireActivity throws if the dialog is no longer attached. The unlock dialog is shown
         * on the activity's fragment manager, and the same manager is handed to the callback.
         */
        public final void showRewardLoadingDialog(@NotNull PaintingTaskBrief task) {
            FragmentActivity activity = dialog.requireActivity();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // The placement name "unlock_pics" is fixed here for every picture of every quest.
            RewardUnlockDialog unlockDialog = RewardUnlockDialog.UnlockDialogFactory.INSTANCE.newInstance("unlock_pics");
            unlockDialog.setListener(new PromotionDialogCallback(dialog, activity, this, task, fragmentManager));
            unlockDialog.show(fragmentManager, "watch_ad_to_unlock");
        }

        /**
         * The id is stored before the listener is told, so anything that reads UnlockedTaskStore
         * during onBadgeChanged already sees the picture as unlocked, and later taps open it
         * directly.
         */
        public final void unlockTask(@NotNull PaintingTaskBrief task) {
            UnlockedTaskStore.add(task.getId());
            Listener listener = dialog.listener;
            if (listener != null) {
                listener.onBadgeChanged();
            }
            openTask(task);
        }

        /**
         * getActivity is null once the dialog is detached, and the open is then dropped. Pictures
         * always open with the "badge_quest" source.
         */
        private void openTask(PaintingTaskBrief task) {
            FragmentActivity activity = dialog.getActivity();
            if (activity != null) {
                activity.startActivity(PaintingTaskActivity.createIntent(activity, task, "badge_quest"));
            }
        }
    }

    /**
     * create keeps the BadgeInfo only in a field, not in the arguments. A dialog rebuilt from its
     * arguments alone therefore has a null badgeInfo: it shows the key as its title and builds no
     * grid.
     */
    public static final class Factory {
        @NotNull
        public static BadgeQuestDetailDialog create(@NotNull BadgeInfo badge, boolean showMyBadges) {
            BadgeQuestDetailDialog dialog = newInstance(badge.key, showMyBadges);
            dialog.badgeInfo = badge;
            return dialog;
        }
    }

    /**
     * Entry point with the key only; the my-badges button shows, and the title and grid depend on
     * badgeInfo being set some other way.
     */
    @NotNull
    public static BadgeQuestDetailDialog newInstance(@NotNull String badgeKey) {
        return newInstance(badgeKey, true);
    }

    private static BadgeQuestDetailDialog newInstance(String badgeKey, boolean showMyBadges) {
        BadgeQuestDetailDialog dialog = new BadgeQuestDetailDialog();
        Bundle arguments = new Bundle();
        arguments.putString(KEY_BADGE_KEY, badgeKey);
        arguments.putBoolean(KEY_SHOW_MY_BADGES, showMyBadges);
        dialog.setArguments(arguments);
        return dialog;
    }

    /**
     * Set by the host. In this class it is read only by UnlockCallbackHost.unlockTask.
     */
    @Nullable
    public Listener listener;
    @Nullable
    public BadgeInfo badgeInfo;
    @Nullable
    public View contentView;
    /**
     * Hidden as soon as the view is created.
     */
    public View loadingView;
    /** The rewarded ad that unlocks a picture of the quest. */
    @NotNull
    public final AdHelper rewardedAd = new AdHelper("unlock");
    /**
     * These view models are fetched in onViewCreated from the activity's provider, so they are
     * shared with the activity's other screens, and they are null before the view exists.
     */
    public AdTicketViewModel adTicketViewModel;
    public DiamondViewModel diamondViewModel;
    public ViewModel unlockTaskViewModel;
    @NotNull
    public final UnlockCallbackHost taskClickListener = new UnlockCallbackHost(this);

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initDialog must run before onCreateDialog so the dialog is built immersive.
        initDialog();
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_badge_quest_detail, container);
        // The window is set up after the layout is inflated; it is skipped when there is no dialog
        // or no window.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                CommonUtils.setupDialogWindow(0, window, 1);
            }
        }
        return view;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        // With no activity, nothing is bound, not even the close button.
        if (activity == null) {
            return;
        }
        Bundle arguments = getArguments();
        // A missing bundle gives an empty key and shows the my-badges button.
        String badgeKey = arguments != null ? arguments.getString(KEY_BADGE_KEY, "") : "";
        boolean showMyBadges = arguments == null || arguments.getBoolean(KEY_SHOW_MY_BADGES, true);

        // Scoped to the activity, so the diamond and unlock models are the activity's existing
        // instances when they already exist.
        ViewModelProvider provider = new ViewModelProvider(activity);
        diamondViewModel = provider.get(DiamondViewModel.class);
        unlockTaskViewModel = provider.get(UnlockViewModel.class);
        // AdTicketViewModel needs the application, so it is created through its own factory, but
        // it is still keyed by the activity.
        adTicketViewModel = new ViewModelProvider(activity, new AdTicketViewModelFactory(activity.getApplication()))
                .get(AdTicketViewModel.class);

        contentView = view.findViewById(R.id.cl_content);
        loadingView = view.findViewById(R.id.loading_view);
        // The title falls back to the key when there is no badgeInfo or no title.
        loadingView.setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_badge_name)).setText(
                badgeInfo != null && badgeInfo.title != null ? badgeInfo.title : badgeKey);

        if (badgeInfo != null) {
            // The quest's pictures, each with its state (collected, unfinished, uncollected or
            // coming soon).
            RecyclerView taskList = view.findViewById(R.id.rv_badge_tasks);
            // Three pictures per row.
            taskList.setLayoutManager(new GridLayoutManager(activity, 3));
            // The adapter receives the view's lifecycle owner, so whatever it observes stops with
            // this view, and it reports taps to taskClickListener.
            taskList.setAdapter(new BadgeQuestDetailTaskAdapter(getViewLifecycleOwner(), badgeInfo, taskClickListener));
        }
        view.findViewById(R.id.iv_close).setOnClickListener(v -> new DeferredAction(this, 7).run());
        View viewMyBadge = view.findViewById(R.id.tv_view_my_badge);
        // Hidden when showMyBadges is false, which is the case when the dialog is opened from the
        // collected-badges page.
        viewMyBadge.setVisibility(showMyBadges ? View.VISIBLE : View.GONE);
        viewMyBadge.setOnClickListener(new ClickDispatcher(this, 22));
        // Collect-more receives the key from the arguments, not from badgeInfo, so it works for
        // key-only dialogs too.
        view.findViewById(R.id.tv_collect_more).setOnClickListener(new ActionClickListener(1, activity, this, badgeKey));
        // Logged on every view creation, including after recreation, with the key from the
        // arguments.
        AnalyticsTracker.logEvent(CommonUtils.bundleOf("badgeKey", badgeKey), "BadgeDetailPage_onCreate");
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumed is true only between onResume and onPause, so the ad knows whether the dialog is
        // in the foreground.
        rewardedAd.resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        rewardedAd.resumed = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ad is released together with the view rather than when the fragment itself is
        // destroyed.
        rewardedAd.release();
    }
}
