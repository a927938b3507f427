/*
 * Shows the daily pictures in a two-column grid and handles the locked ones. DailyListModel
 * delivers each load through PlanObserver, and DailyListUpdater keeps the resulting PagedList,
 * listens for its later pages and rebuilds the cards from it. CardAdapter binds each card, asks
 * the PagedList to load the items around it, and on each tap either opens the picture or calls
 * unlockCard. An unlock goes through AdIdRegistry. The ad callbacks end in onCardUnlocked or
 * rewardCard, which record the id in the model, in idSet and in the adapter before opening the
 * picture.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AdPlacement;
import com.ixvonix.lib.BaseFragment;
import com.ixvonix.lib.BooleanHolder;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.ClickDispatcher4;
import com.ixvonix.lib.DailyListModel;
import com.ixvonix.lib.LiveDataObserver;
import com.ixvonix.lib.PlanObserver;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.ad.AdIdRegistry;
import com.norsalix.art.model.DailyItem;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Ref;

/**
 * The daily pictures as cards. A card whose picture is unlocked by a video ad (videoAd 1) shows a
 * lock until the user unlocked it: a tap on it plays the rewarded "unlock" ad (waiting up to seven
 * seconds for one to load) and opens the picture once the reward came. PlanObserver kind 5 turns
 * the list's loads into this page's states; LiveDataObserver kind 3 keeps the unlocked ids.
 */
public final class SpecialCardFragment extends BaseFragment {
    public static final String TAG = "SpecialCardFragment";

    /** The rewarded ad that unlocks a card: the same unit as the locked pictures of the lists. */
    public static final List<AdPlacement> adUnits = PaintingTaskListFragment.unlockAdUnits;

    public RecyclerView rvDailyList;
    public View emptyView;
    public View loadingView;
    public View loadingCover;
    public DailyListModel dailyListViewModel;
    public final CardAdapter adapter = new CardAdapter();
    /** The list of the last load; its later pages arrive while its cards are shown. */
    private PagedList<PaintingTaskBrief> pagedList;
    /**
     * Every change the PagedList reports, whether a page was loaded, replaced or dropped, rebuilds
     * all cards from a fresh copy; the positions and counts are ignored. The final field holds the
     * callback strongly, which a weak callback needs in order to stay registered.
     */
    private final PagedList.Callback pagedCallback = new PagedList.Callback() {
        @Override
        public void onChanged(int position, int count) {
            refreshCards();
        }

        @Override
        public void onInserted(int position, int count) {
            refreshCards();
        }

        @Override
        public void onRemoved(int position, int count) {
            refreshCards();
        }
    };

    /**
     * Copies the list, so the adapter holds a snapshot that later page loads do not change under
     * it.
     */
    private void refreshCards() {
        if (pagedList != null) {
            showCards(new ArrayList<>(pagedList));
        }
    }

    /** The ids of the pictures the user has unlocked. */
    public final Set<String> idSet = new LinkedHashSet<>();
    /** Set once a load has filled the page; later loads then show no loading view. */
    public boolean loadingShown;
    /** Set when a load failed, so the page loads again when it is shown next. */
    public boolean pendingReload;
    /** Whether the user has tapped a locked card on this page. */
    public boolean clicked;
    /** Whether an unlock ad is on screen or on its way; no second one starts meanwhile. */
    public boolean adPending;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_special_card, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvDailyList = view.findViewById(R.id.rv_daily_list);
        emptyView = view.findViewById(R.id.empty_view);
        loadingView = view.findViewById(R.id.loading_view);
        loadingCover = view.findViewById(R.id.loading_cover);
        view.findViewById(R.id.iv_scroll_top).setOnClickListener(new ClickDispatcher4(this, 24));
        rvDailyList.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
        rvDailyList.setAdapter(adapter);

        dailyListViewModel = new ViewModelProvider(this).get(DailyListModel.class);
        // A tap on the empty view starts a new load. Its result arrives through the same
        // PlanObserver.
        emptyView.setOnClickListener(v -> dailyListViewModel.load(false));
        // Both observers follow the view lifecycle. They stop when the view is destroyed and are
        // registered again with the next view.
        dailyListViewModel.getResult().observe(getViewLifecycleOwner(), new PlanObserver(this, 5));
        dailyListViewModel.getUnlockedIds().observe(getViewLifecycleOwner(), new LiveDataObserver(this, 3));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the load, so a failure of this load can set it again for the
        // next resume. Before onViewCreated the model is null, and the reload waits until a later
        // resume.
        if (pendingReload && dailyListViewModel != null) {
            pendingReload = false;
            dailyListViewModel.load(false);
        }
    }

    /** Shows or hides the cover over the page while an unlock ad loads. */
    public static void showLoading(SpecialCardFragment fragment, boolean show) {
        // Does nothing before the view exists, so calls that arrive then change nothing.
        if (fragment.loadingCover != null) {
            fragment.loadingCover.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public static void setAdPending(SpecialCardFragment fragment, boolean pending) {
        fragment.adPending = pending;
    }

    /** No cards: the empty view (tap to load again) in place of the list. */
    public void updateEmptyState() {
        // Returns early before onViewCreated. Emptiness is read from the adapter, so it reflects
        // the last showCards; a list made only of null entries counts as empty.
        if (rvDailyList == null) {
            return;
        }
        boolean empty = adapter.getItemCount() == 0;
        rvDailyList.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    /** Fills the cards with a load's briefs, one card per day. */
    public void showCards(List<PaintingTaskBrief> briefs) {
        // Null entries, which a PagedList holds for items that are not loaded yet, are skipped.
        // Adapter positions can therefore differ from list positions, and onBindViewHolder looks
        // each brief up with indexOf.
        List<DailyItem> cards = new ArrayList<>();
        for (PaintingTaskBrief brief : briefs) {
            if (brief == null) {
                continue;
            }
            DailyItem item = new DailyItem();
            item.setDate(brief.getDate());
            item.setTaskInfo(brief);
            cards.add(item);
        }
        // The grid is shown even when cards is empty; only updateEmptyState switches to the empty
        // view.
        adapter.setCards(cards);
        if (rvDailyList != null) {
            rvDailyList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
        }
        loadingShown = true;
    }

    /** A tap on a locked card: plays the unlock ad now, or waits for one to load. */
    public void unlockCard(PaintingTaskBrief brief, DailyItem item) {
        FragmentActivity activity = getActivity();
        // A second tap while an ad is pending is dropped here, so it does not start another ad.
        if (activity == null || adPending) {
            return;
        }
        // Ad ready: adPending is set before showAd, so taps during the ad are dropped. Not ready:
        // the cover blocks the page, a load is requested, and the countdown timer gets the
        // callback that continues once an ad is available or the wait runs out.
        if (AdIdRegistry.isAdReady(activity, adUnits)) {
            setAdPending(this, true);
            AdIdRegistry.showAd(activity, "unlock", adUnits,
                    new SpecialCardAdCallback3(this, new BooleanHolder(), brief, item, adapter));
        } else {
            showLoading(this, true);
            AdIdRegistry.loadAd(activity, "unlock", adUnits);
            SpecialCardAdCallback callback = new SpecialCardAdCallback(this, activity, new Ref.BooleanRef(), brief, item, adapter);
            new RewardVideoCountDownTimer(this, activity, callback).start();
        }
    }

    /** The ad of a card paid its reward (seen at its close): the card stays unlocked and opens. */
    public void onCardUnlocked(PaintingTaskBrief brief, DailyItem item) {
        // The model records the id when it exists. idSet and the adapter are updated at once, so
        // the card redraws unlocked before the stored unlock comes back through the unlocked-ids
        // observer.
        if (dailyListViewModel != null) {
            dailyListViewModel.unlock(brief.getId(), "ad_special_card");
        }
        idSet.add(brief.getId());
        adapter.setLocked(brief.getId(), false);
        openTask(brief);
    }

    /** The same for the ad shown at once (SpecialCardAdCallback3). */
    public void rewardCard(PaintingTaskBrief brief, DailyItem item) {
        onCardUnlocked(brief, item);
    }

    public void openTask(PaintingTaskBrief brief) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            startActivity(PaintingTaskActivity.createIntent(activity, brief, "daily"));
        }
    }

    public boolean isLocked(PaintingTaskBrief brief) {
        // Example: a brief with videoAd 1 and id "42" stays locked until "42" is in idSet or in
        // the adapter's unlockedNow. A brief with any other videoAd value is never locked.
        return brief.getVideoAd() == 1 && !idSet.contains(brief.getId()) && !adapter.unlockedNow.contains(brief.getId());
    }

    @Override
    public void scrollToTop() {
        if (rvDailyList != null) {
            rvDailyList.scrollToPosition(0);
        }
    }

    /** What the unlock ads tell the cards. */
    public interface SpecialCardCallback {
        void setLocked(String taskId, boolean locked);

        void setCardFinished(String taskId, boolean finished);
    }

    /** Posted by PlanObserver with a load's list. */
    public static final class DailyListUpdater implements Runnable {
        private final SpecialCardFragment fragment;
        private final PagedList<PaintingTaskBrief> list;

        public DailyListUpdater(SpecialCardFragment fragment, PagedList<PaintingTaskBrief> list) {
            this.fragment = fragment;
            this.list = list;
        }

        @Override
        public void run() {
            // Unhooks the previous list first; otherwise that list's page loads would keep
            // triggering full rebuilds. With a null snapshot no catch-up diff is sent, so
            // showCards draws the whole list at once.
            if (fragment.pagedList != null) {
                fragment.pagedList.removeWeakCallback(fragment.pagedCallback);
            }
            fragment.pagedList = list;
            list.addWeakCallback(null, fragment.pagedCallback);
            fragment.showCards(new ArrayList<>(list));
        }
    }

    public final class CardAdapter extends RecyclerView.Adapter<CardHolder> implements SpecialCardCallback {
        private final List<DailyItem> cards = new ArrayList<>();
        /** Cards whose reward came in this page's life, before the stored unlock is read back. */
        final Set<String> unlockedNow = new HashSet<>();

        /**
         * Replaces every card and redraws the whole grid, with no item animations.
         */
        public void setCards(List<DailyItem> list) {
            cards.clear();
            cards.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public void setLocked(String taskId, boolean locked) {
            // Locking only removes the id from unlockedNow. An id that is in idSet still shows
            // unlocked, because isLocked checks both sets.
            if (locked) {
                unlockedNow.remove(taskId);
            } else {
                unlockedNow.add(taskId);
            }
            notifyDataSetChanged();
        }

        /** The reward of a card came: it shows unlocked from now on. */
        @Override
        public void setCardFinished(String taskId, boolean finished) {
            setLocked(taskId, false);
        }

        @NonNull
        @Override
        public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_special_card_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CardHolder holder, int position) {
            DailyItem item = cards.get(position);
            PaintingTaskBrief brief = item.getTaskInfo();
            if (brief == null) {
                return;
            }
            // The adapter is not a paging adapter, and this is the only call in this class that
            // asks the PagedList for more pages. Binding a card near the end of what has loaded
            // makes the next page load.
            if (pagedList != null) {
                int index = pagedList.indexOf(brief);
                if (index >= 0) {
                    pagedList.loadAround(index);
                }
            }
            holder.date.setText(item.getDate());
            String preview = brief.getPreview(false, false);
            // An empty preview clears the image, so a reused holder does not keep the previous
            // card's picture.
            if (!preview.isEmpty()) {
                Glide.with(holder.preview).load(preview).into(holder.preview);
            } else {
                holder.preview.setImageDrawable(null);
            }
            boolean locked = isLocked(brief);
            holder.lock.setVisibility(locked ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> {
                // The lock is checked again at tap time, because a reward may have arrived after
                // this card was bound.
                if (isLocked(brief)) {
                    new ClickDispatcher2(SpecialCardFragment.this, 20).onClick(v);
                    unlockCard(brief, item);
                } else {
                    openTask(brief);
                }
            });
        }

        @Override
        public int getItemCount() {
            return cards.size();
        }
    }

    public static final class CardHolder extends RecyclerView.ViewHolder {
        final ImageView preview;
        final TextView date;
        final ImageView lock;

        /**
         * Looks the three views up once per holder; each later bind uses these fields.
         */
        CardHolder(View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.iv_preview);
            date = itemView.findViewById(R.id.tv_date);
            lock = itemView.findViewById(R.id.iv_lock);
        }
    }
}
