/*
 * Shows one server list of pictures in a two-column grid that is built in code and added to the
 * binding's container. onViewCreated gets the list's view model, whose task list LiveData feeds
 * showTasks; showTasks copies each settled result into BadgeAdapter. A tap on a cell goes to
 * openTask, which starts the painting screen with the same "daily_badge" source. The long-press
 * hint is made visible at once, and an ActionRunnable of kind 17 is posted to run three seconds
 * later. The other public methods serve the unlock ad flow from outside the page: the loading
 * cover, the enter-ad record and the ad placement.
 */
package com.norsalix.art.activity.fragment;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ActionRunnable;
import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.AppSharedPreferences;
import com.ixvonix.lib.DailyBadgeViewModel;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.BaseFragment;
import com.ixvonix.lib.DailyBadgeBinding;
import com.ixvonix.lib.LoadState;
import com.ixvonix.lib.PagedResult;
import com.ixvonix.lib.TaskListViewModel;
import com.ixvonix.lib.TaskListViewModelFactory;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The daily badge pictures (the server list "daily_badge") in a grid. A tap opens the picture; a
 * hint about long-pressing shows over the grid for a few seconds each time the page is created.
 */
public final class DailyBadgeFragment extends BaseFragment {
    public static final String TAG = "DailyBadgeFragment";
    public static final String LIST_KEY = "daily_badge";
    /**
     * Delay in milliseconds between showing the long-press hint and running the ActionRunnable of
     * kind 17.
     */
    private static final long HINT_MILLIS = 3000L;

    public DailyBadgeBinding binding;
    /** The badge pictures, with the ones the user has unlocked. */
    public TaskListViewModel unlockTaskViewModel;
    public RecyclerView recyclerView;
    /**
     * The fragment keeps one adapter for its whole life, so a recreated view's grid reuses it and
     * starts with the last list it was given.
     */
    public final BadgeAdapter adapter = new BadgeAdapter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DailyBadgeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = new RecyclerView(view.getContext());
        // Two columns, and the grid wraps its content height inside the container.
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
        recyclerView.setAdapter(adapter);
        binding.container.addView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Application application = requireActivity().getApplication();
        // The factory takes the list key and the source name. The provider returns the same model
        // while this fragment lives, so a recreated view observes the model it had before.
        unlockTaskViewModel = new ViewModelProvider(this, new TaskListViewModelFactory(application, LIST_KEY, "daily_badge"))
                .get(TaskListViewModel.class);
        // Tied to the view's lifecycle, so delivery stops when the view is destroyed, even though
        // the fragment may live on.
        unlockTaskViewModel.getTaskList().observe(getViewLifecycleOwner(), this::showTasks);
        binding.longPressHintLayout.setVisibility(View.VISIBLE);
        // Posted on the container, so the delayed runnable goes through the view's own message
        // queue.
        binding.container.postDelayed(new ActionRunnable(this, 17), HINT_MILLIS);
    }

    /** The model of the page's pictures. */
    public TaskListViewModel getTaskViewModel() {
        return unlockTaskViewModel;
    }

    private void showTasks(PagedResult<PagedList<PaintingTaskBrief>> result) {
        // A null result or one still loading leaves the grid as it was. Every other state, failure
        // included, replaces the content, so a result with no data empties the grid.
        if (result == null || result.status == LoadState.LOADING) {
            return;
        }
        // Copied into a plain list, so the adapter holds its own snapshot of the items.
        adapter.setTasks(result.data != null ? new ArrayList<>(result.data) : new ArrayList<>());
    }

    /** Opens the picture to colour. */
    public void openTask(PaintingTaskBrief brief) {
        // Null when the fragment is detached, and then the tap does nothing.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            startActivity(PaintingTaskActivity.createIntent(activity, brief, "daily_badge"));
        }
    }

    /** The same as {@link #openTask}. */
    public void openTaskActivity(PaintingTaskBrief brief) {
        openTask(brief);
    }

    /** Shows or hides the main screen's loading cover while an unlock ad loads or plays. */
    public void setLoadingVisible(boolean visible) {
        FragmentActivity activity = getActivity();
        // Only the main task list screen has this cover. Under any other host the call does
        // nothing.
        if (activity instanceof PaintingTaskListActivity) {
            ((PaintingTaskListActivity) activity).loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Records that the picture had its enter ad, so it asks for none again. */
    public void markEnterAdShown(String taskId, boolean force) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The id is recorded only when enter ads are forced by config, the caller forces it, or
        // remote config enables enter ads. Otherwise the method returns without writing.
        if (!AppConfig.forceEnterAd && !force && !FirebaseRemoteConfigManager.Companion.getInstance(activity).isEnterAdEnabled()) {
            return;
        }
        // The whole set is read, added to and written back under the same key. Adding an id that
        // is already present leaves the set as it was.
        HashSet<String> set = PrefUtils.getStringSet(activity, "prefTaskIdSetShownEnterAd");
        set.add(taskId);
        PrefUtils.putStringSet(activity, "prefTaskIdSetShownEnterAd", set);
        AppSharedPreferences.sync(activity, "type_shared_preference");
    }

    /** The placement the picture's unlock ad is reported under. */
    public String getAdPlacement(PaintingTaskBrief brief) {
        // Animated pictures always use the animation placement. Other pictures use the
        // interstitial placement or the special card placement, depending on the interstitial
        // unlock setting from remote config.
        if (brief.isAnimTask()) {
            return "ad_unlock_anim";
        }
        return FirebaseRemoteConfigManager.Companion.getInstance().useInterstitialUnlock() ? "ad_unlock_inter" : "ad_special_card";
    }

    /** The pumpkin props the page's rewarded ads give. */
    public DailyBadgeViewModel getPumpkinRewardViewModel() {
        // Scoped to this fragment, so every call returns the same model while the fragment lives.
        return new ViewModelProvider(this).get(DailyBadgeViewModel.class);
    }

    @Override
    public void scrollToTop() {
        if (recyclerView != null) {
            // Does nothing before onViewCreated has built the grid.
            recyclerView.scrollToPosition(0);
        }
    }

    public final class BadgeAdapter extends RecyclerView.Adapter<BadgeHolder> {
        private final List<PaintingTaskBrief> tasks = new ArrayList<>();

        /**
         * Replaces the whole list and redraws every cell. Passing an empty list clears the grid.
         */
        public void setTasks(List<PaintingTaskBrief> list) {
            tasks.clear();
            tasks.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public BadgeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BadgeHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_painting_task_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BadgeHolder holder, int position) {
            // The brief is captured at each bind, so a recycled cell's click opens the picture the
            // cell shows now.
            PaintingTaskBrief brief = tasks.get(position);
            // Glide is bound to the image view, and a new load into the same view replaces the
            // earlier request of a recycled cell.
            Glide.with(holder.preview).load(brief.getPreview(false, false)).into(holder.preview);
            holder.itemView.setOnClickListener(v -> openTask(brief));
        }

        @Override
        public int getItemCount() {
            return tasks.size();
        }
    }

    public static final class BadgeHolder extends RecyclerView.ViewHolder {
        final ImageView preview;

        BadgeHolder(View itemView) {
            super(itemView);
            // The item layout is shared with the task list, but only its preview image is filled
            // here.
            preview = itemView.findViewById(R.id.iv_preview);
        }
    }
}
