/*
 * Shows a row of ranking tabs and a two-column grid of the chosen ranking's pictures.
 * onViewCreated builds both lists and observes two repositories. When the ranking list loads
 * successfully and is non-empty, the tabs are filled and the first ranking is selected.
 * selectRanking records the ranking's name, highlights its tab and asks taskRepository for its
 * pictures, whose LiveData is handled by a LiveDataObserver. Picture taps go through
 * taskClickListener, which calls back into showLoading and openTask.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ClickDispatcher3;
import com.ixvonix.lib.LiveDataObserver;
import com.ixvonix.lib.LoadState;
import com.ixvonix.lib.PagingAdapterBase;
import com.ixvonix.lib.RankingAdapter;
import com.ixvonix.lib.RankingListAdapter;
import com.ixvonix.lib.RankingRepository;
import com.ixvonix.lib.RankingTaskRepository;
import com.ixvonix.lib.UnlockViewModel;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.RankingItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The rankings: a tab per ranking the server lists, and the pictures of the chosen one. A tap on
 * a picture goes through {@link #taskClickListener} (a locked one plays its unlock ad first).
 */
public final class RankingFragment extends Fragment {
    public static final String TAG = "RankingFragment";

    /**
     * The repositories and tab adapter are created with the fragment, so they outlive a view
     * recreation; their LiveData is observed per view through getViewLifecycleOwner.
     */
    public final RankingRepository rankingRepository = new RankingRepository();
    public final RankingTaskRepository taskRepository = new RankingTaskRepository();
    public final RankingAdapter rankingAdapter = new RankingAdapter();
    /**
     * Set in onViewCreated and null before that; the click listener checks for null before
     * redrawing.
     */
    public PagingAdapterBase rankingContentAdapter;
    @Nullable
    public UnlockViewModel unlockTaskViewModel;
    /**
     * Built with this fragment as its owner and handed to the grid adapter as its action listener.
     */
    public final RankingFragment$taskClickListener$1 taskClickListener = new RankingFragment$taskClickListener$1(this);
    public RecyclerView contentList;
    /**
     * Null until onViewCreated; showLoading checks it.
     */
    public View loadingView;
    /** The name of the ranking shown, for the painting screen's source. */
    @Nullable
    public String categoryName;

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ranking, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = requireActivity();
        unlockTaskViewModel = new ViewModelProvider(this).get(UnlockViewModel.class);
        loadingView = view.findViewById(R.id.loading);
        RecyclerView tabs = view.findViewById(R.id.rv_ranking_tabs);
        tabs.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // Every tab selection, whether it came from the user or not, goes to selectRanking.
        rankingAdapter.listener = (item, fromUser) -> selectRanking(item);
        tabs.setAdapter(rankingAdapter);
        contentList = view.findViewById(R.id.rv_list);
        contentList.setLayoutManager(new GridLayoutManager(activity, 2));
        rankingContentAdapter = new RankingListAdapter(activity);
        rankingContentAdapter.actionListener = taskClickListener;
        contentList.setAdapter(rankingContentAdapter);
        view.findViewById(R.id.iv_scroll_top).setOnClickListener(new ClickDispatcher3(this, 12));

        // Only a SUCCESS result with a non-empty list updates the tabs; loading, error or empty
        // results leave them as they were. Each accepted result selects the first ranking again.
        rankingRepository.rankingListLiveData.observe(getViewLifecycleOwner(), result -> {
            if (result != null && result.status == LoadState.SUCCESS && result.data != null && !result.data.getRankingList().isEmpty()) {
                rankingAdapter.setItems(result.data.getRankingList());
                selectRanking(result.data.getRankingList().get(0));
            }
        });
        // Picture-list updates go to a LiveDataObserver; because it observes with the view
        // lifecycle owner, delivery stops when the view is destroyed.
        taskRepository.liveTaskList.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 10));
    }

    /** Shows the pictures of the ranking. */
    public final void selectRanking(RankingItem item) {
        categoryName = item.getName();
        // indexOf returns -1 when the item is not among the adapter's items, and that value is
        // stored as it is.
        rankingAdapter.selectedPosition = rankingAdapter.items.indexOf(item);
        rankingAdapter.notifyDataSetChanged();
        // Requests the ranking's pictures by its id; the results arrive through liveTaskList.
        taskRepository.refreshRankingList(item.getId(), true);
    }

    public final void showLoading(boolean show) {
        if (loadingView != null) {
            loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public final void setLoading(boolean show) {
        // Same as showLoading.
        showLoading(show);
    }

    public final void scrollToTop() {
        if (contentList != null) {
            // Jumps to the first picture without animation; does nothing before the view exists.
            contentList.scrollToPosition(0);
        }
    }

    /** Opens the picture for painting, from the ranking of the category. */
    public final void openTask(int position, PaintingTaskBrief brief, @Nullable String categoryName) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Starts PaintingTaskActivity with the brief and the "ranking" source; a detached
            // fragment starts nothing.
            startActivity(PaintingTaskActivity.createIntent(activity, brief, "ranking"));
        }
    }
}
