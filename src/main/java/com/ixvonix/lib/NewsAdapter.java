/*
 * Paging adapter for news posts that takes counts, view types and items from its own public
 * newsList rather than the paged list given to the base class. getItemViewType takes the type from
 * each post, and onCreateViewHolder maps types 0 to 9 to holder classes and layouts.
 * onBindViewHolder fills the holder, attaches click listeners chosen by holder class and logs a
 * post-show analytics event. syncLocalLists merges the in-memory hearted ids and the lazily built
 * reward ids into JSON string lists kept in preferences.
 */
package com.ixvonix.lib;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.activity.fragment.NewsFragment;
import com.norsalix.art.model.NewsInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class NewsAdapter extends PagedListAdapter {

    /**
     * Rows count as the same item when their post ids are equal.
     */
    @NotNull
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            NewsInfo oldInfo = (NewsInfo) oldItem;
            NewsInfo newInfo = (NewsInfo) newItem;
            return KotlinChecks.areEqual(oldInfo.getId(), newInfo.getId());
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            NewsInfo oldInfo = (NewsInfo) oldItem;
            NewsInfo newInfo = (NewsInfo) newItem;
            return KotlinChecks.areEqual(oldInfo.getId(), newInfo.getId());
        }
    };

    public final Context context;

    public final OnNewsActionListener listener;

    @NotNull
    public ArrayList<NewsInfo> newsList;

    @NotNull
    public ArrayList<String> heartIds;

    /**
     * Built by RewardIdsInitializer on first getValue; syncLocalLists reads it as an ArrayList of
     * id strings.
     */
    public final Lazy rewardIds;

    public NewsAdapter(@NotNull FragmentActivity fragmentActivity, @NotNull NewsFragment.ActionListener listener) {
        super(DIFF_CALLBACK);
        this.context = fragmentActivity;
        this.listener = listener;
        this.newsList = new ArrayList();
        this.heartIds = new ArrayList();
        this.rewardIds = LazyKt.lazy(new RewardIdsInitializer(this));
    }

    /**
     * Counts newsList, not the paged list held by the base class.
     */
    public int getItemCount() {
        return this.newsList.size();
    }

    /**
     * A null entry maps to type 0; otherwise the post's own type is used, and onCreateViewHolder
     * handles 0 to 9 with a fallback for anything else.
     */
    public int getItemViewType(int i) {
        NewsInfo newsInfo = this.newsList.get(i);
        return newsInfo == null ? 0 : newsInfo.getType();
    }

    /**
     * Merges ids into the stored lists without removing any; checked exceptions from LoganSquare
     * parsing or serializing pass through unwrapped via rethrow.
     */
    public final void syncLocalLists() {
        try {
            // A missing key is read as an empty JSON array, so parsing yields an empty mutable
            // list.
            String heartJson = PrefUtils.getString(this.context, "prefNewsHeartList");
            if (heartJson == null) {
                heartJson = "[]";
            }
            List localHeartList = LoganSquare.parseList(heartJson, String.class);
            ArrayList<String> arrayList = this.heartIds;
            // Gathers ids held in memory but not yet stored, keeping heartIds order. For example,
            // stored ["a"] and heartIds ["a","b"] append "b", and the list written back is
            // ["a","b"].
            ArrayList arrayList2 = new ArrayList();
            // Each id is checked against the stored list only, so an id repeated in heartIds and
            // absent from storage is appended once per occurrence.
            for (Object obj : arrayList) {
                if (!localHeartList.contains((String) obj)) {
                    arrayList2.add(obj);
                }
            }
            Iterator it = arrayList2.iterator();
            boolean z = false;
            while (it.hasNext()) {
                localHeartList.add((String) it.next());
                z = true;
            }
            // Writes back only when at least one id was added, so an unchanged list causes no
            // preference write.
            if (z) {
                Context context = this.context;
                String strSerialize = LoganSquare.serialize(localHeartList);
                KotlinChecks.checkNotNullExpressionValue(strSerialize, "serialize(localHeartList)");
                PrefUtils.putString(context, "prefNewsHeartList", strSerialize);
            }
            // Same merge for reward ids under their own key.
            String rewardJson = PrefUtils.getString(this.context, "prefNewsGetRewardList");
            if (rewardJson == null) {
                rewardJson = "[]";
            }
            List localRewardList = LoganSquare.parseList(rewardJson, String.class);
            // Runs the lazy initializer if the value has not been computed yet.
            Iterable arrayList3 = (ArrayList) this.rewardIds.getValue();
            ArrayList arrayList4 = new ArrayList();
            for (Object obj2 : arrayList3) {
                if (!localRewardList.contains((String) obj2)) {
                    arrayList4.add(obj2);
                }
            }
            Iterator it2 = arrayList4.iterator();
            boolean z2 = false;
            while (it2.hasNext()) {
                localRewardList.add((String) it2.next());
                z2 = true;
            }
            if (z2) {
                Context context2 = this.context;
                String strSerialize2 = LoganSquare.serialize(localRewardList);
                KotlinChecks.checkNotNullExpressionValue(strSerialize2, "serialize(localRewardList)");
                PrefUtils.putString(context2, "prefNewsGetRewardList", strSerialize2);
            }
        } catch (Throwable th) {
            // Rethrows any failure unchanged; a heart-list write already made stays in place if
            // the reward step then fails.
            throw rethrow(th);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates NewsViewHolder or its subclasses.
        NewsViewHolder holder = (NewsViewHolder) viewHolder;
        KotlinChecks.checkNotNullParameter(holder, "holder");
        NewsInfo newsInfo = this.newsList.get(i);
        // A null entry leaves the holder untouched, so a recycled holder keeps what it showed
        // before.
        if (newsInfo != null) {
            holder.contentText.setText(newsInfo.getContent());
            holder.bind(newsInfo);
            // The action view gets the same listener kind for every view type.
            holder.actionView.setOnClickListener(new NewsActionClickListener(1, holder, newsInfo, this));
            // The item listener depends on the holder class. Types 0, 1 and 3 use
            // NewsItemClickListener mode 0, and types 5, 6 and 9 use mode 1. Types 2, 4 and 8 get
            // other listeners, while type 7 and the base holder get none here.
            if (holder instanceof NewsType0ViewHolder) {
                holder.itemView.setOnClickListener(new NewsItemClickListener(newsInfo, this, 0));
            } else if (holder instanceof NewsType1ViewHolder) {
                holder.itemView.setOnClickListener(new NewsItemClickListener(newsInfo, this, 0));
            } else if (holder instanceof NewsType2ViewHolder) {
                holder.itemView.setOnClickListener(new IndexedClickListener(15, newsInfo, this));
            } else if (holder instanceof NewsType3ViewHolder) {
                holder.itemView.setOnClickListener(new NewsItemClickListener(newsInfo, this, 0));
            } else if (holder instanceof NewsType4ViewHolder) {
                holder.itemView.setOnClickListener(new ViewClickHandler(24, newsInfo, this));
            } else if (holder instanceof NewsType5ViewHolder) {
                holder.itemView.setOnClickListener(new NewsItemClickListener(newsInfo, this, 1));
            } else if (holder instanceof NewsType6ViewHolder) {
                holder.itemView.setOnClickListener(new NewsItemClickListener(newsInfo, this, 1));
            } else if (holder instanceof NewsType8ViewHolder) {
                holder.itemView.setOnClickListener(new DispatchClickListener(newsInfo, 23));
            } else if (holder instanceof NewsType9ViewHolder) {
                holder.itemView.setOnClickListener(new NewsItemClickListener(newsInfo, this, 1));
            }
            if (!KotlinChecks.areEqual(holder.itemView.getTag(), "showed") || !KotlinChecks.areEqual(newsInfo.getId(), "invalid_id")) {
                holder.itemView.setTag("showed");
                AnalyticsTracker.Companion companion = AnalyticsTracker.Companion;
                Bundle bundle = new Bundle();
                bundle.putString("PostKey", newsInfo.getId());
                companion.logEvent(bundle, "Newspage_post_show");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        KotlinChecks.checkNotNullParameter(viewGroup, "parent");
        NewsViewHolder holder;
        // Types 1 and 8 inflate the task-item layout; every other case, unknown types included,
        // inflates the event-item layout. Passing false leaves the view unattached, so
        // RecyclerView can attach it itself.
        switch (i) {
            case 0:
                holder = new NewsType0ViewHolder(MiscUtils.inflate(context, R.layout.layout_news_event_item, viewGroup, false,
                        "from(context).inflate(R.\u2026vent_item, parent, false)"));
                break;
            case 1:
                holder = new NewsType1ViewHolder(MiscUtils.inflate(context, R.layout.layout_news_task_item, viewGroup, false,
                        "from(context).inflate(R.\u2026task_item, parent, false)"));
                break;
            case 2:
                holder = new NewsType2ViewHolder(MiscUtils.inflate(context, R.layout.layout_news_event_item, viewGroup, false,
                        "from(context).inflate(R.\u2026vent_item, parent, false)"));
                break;
            case 3:
                holder = new NewsType3ViewHolder(MiscUtils.inflate(context, R.layout.layout_news_event_item, viewGroup, false,
                        "from(context).inflate(R.\u2026vent_item, parent, false)"));
                break;
            case 4:
                holder = new NewsType4ViewHolder(MiscUtils.inflate(context, R.layout.layout_news_event_item, viewGroup, false,
                        "from(context).inflate(R.\u2026vent_item, parent, false)"));
                break;
            case 5:
                holder = new NewsType5ViewHolder(MiscUtils.inflate(context, R.layout.layout_news_event_item, viewGroup, false,
                        "from(context).inflate(R.\u2026vent_item, parent, false)"));
                break;
            case 6:
                holder = new NewsType6ViewHolder(MiscUtils.inflate(context, R.layout.layout_news_event_item, viewGroup, false,
                        "from(context).inflate(R.\u2026vent_item, parent, false)"));
                break;
            case 7:
                holder = new NewsType7ViewHolder(MiscUtils.inflate(context, R.layout.layout_news_event_item, viewGroup, false,
                        "from(context).inflate(R.\u2026vent_item, parent, false)"));
                break;
            case 8:
                holder = new NewsType8ViewHolder(MiscUtils.inflate(context, R.layout.layout_news_task_item, viewGroup, false,
                        "from(context).inflate(R.\u2026task_item, parent, false)"));
                break;
            case 9:
                holder = new NewsType9ViewHolder(MiscUtils.inflate(context, R.layout.layout_news_event_item, viewGroup, false,
                        "from(context).inflate(R.\u2026vent_item, parent, false)"));
                break;
            // Unknown types get a plain NewsViewHolder, which is bound but given no item click
            // listener.
            default:
                holder = new NewsViewHolder(MiscUtils.inflate(context, R.layout.layout_news_event_item, viewGroup, false,
                        "from(context).inflate(R.\u2026vent_item, parent, false)"));
                break;
        }
        return holder;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased, so the original throwable is thrown as it is; the
        // RuntimeException return type lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
