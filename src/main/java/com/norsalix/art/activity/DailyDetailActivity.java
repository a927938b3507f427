/*
 * Lists the daily pictures in a two-column grid and opens a tapped one for painting. The activity
 * observes the server's "daily" list, and each delivered list reaches setTaskList. setTaskList
 * copies the list into TaskAdapter, rebinds every cell and swaps between the grid and the empty
 * view. A tapped picture starts the painting screen for a result under requestCode, with the
 * list's key passed along.
 */
package com.norsalix.art.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AppServices;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.PlanObserver;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ItemClickCollectView;

import java.util.ArrayList;
import java.util.List;

/**
 * The daily pictures, as the "daily" list of the server holds them. A picture opens the painting
 * screen.
 */
public final class DailyDetailActivity extends BaseActivity {

    public static final String TAG = "DailyDetailActivity";
    public static final int FLAG = 0;
    public static final int requestCode = 1001;
    public static final String LIST_KEY = "daily";

    public RecyclerView rvTaskList;
    public View emptyView;
    public View loadingView;
    public ItemClickCollectView collectAnimation;
    public TaskAdapter taskAdapter;

    /** Whether the loading view was shown once already; later loads leave it as it is. */
    public boolean loadingShown;

    /** Whether the server holds more pictures than the list shows. */
    public boolean hasMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_detail);
        findViewById(R.id.iv_back).setOnClickListener(new ClickDispatcher2(this, 7));
        rvTaskList = findViewById(R.id.rv_task_list);
        emptyView = findViewById(R.id.empty_view);
        loadingView = findViewById(R.id.loading_view);
        collectAnimation = findViewById(R.id.collect_animation);
        taskAdapter = new TaskAdapter(this);
        rvTaskList.setLayoutManager(new GridLayoutManager(this, 2));
        rvTaskList.setAdapter(taskAdapter);
        AppServices.getTaskList(LIST_KEY).observe(this, new PlanObserver(this, 1));
    }

    /** Shows the list in place of what the list showed. */
    public void setTaskList(List<PaintingTaskBrief> list) {
        // loadingShown records that the loading view was up when a list first arrived; once set,
        // it stays true.
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingShown = true;
        }
        loadingView.setVisibility(View.GONE);
        // The list is copied so later changes to the delivered list do not reach the adapter;
        // notifyDataSetChanged rebinds every cell, since no finer change is tracked.
        taskAdapter.tasks = new ArrayList<>(list);
        taskAdapter.notifyDataSetChanged();
        updateEmptyState();
    }

    /** Shows the empty view instead of the list when there is nothing to show. */
    public void updateEmptyState() {
        // A delivered list of 0 pictures hides the grid and shows the empty view; any picture
        // swaps them back.
        loadingView.setVisibility(View.GONE);
        boolean empty = taskAdapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        rvTaskList.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    public void openTask(PaintingTaskBrief brief) {
        // The list key goes along with the picture, and the result comes back under requestCode
        // 1001.
        startActivityForResult(PaintingTaskActivity.createIntent(this, brief, LIST_KEY), requestCode);
    }

    /** Puts a loaded list on screen; posted from the list's observer. */
    public static final class TaskListUpdater implements Runnable {
        private final List<PaintingTaskBrief> list;
        private final DailyDetailActivity activity;

        public TaskListUpdater(List<PaintingTaskBrief> list, DailyDetailActivity activity) {
            this.list = list;
            this.activity = activity;
        }

        @Override
        public void run() {
            // A list that arrives after finish() is dropped instead of rebinding a closing screen.
            if (!activity.isFinishing()) {
                activity.setTaskList(list);
            }
        }
    }

    public static final class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.Holder> {
        private final DailyDetailActivity activity;
        public List<PaintingTaskBrief> tasks = new ArrayList<>();

        public TaskAdapter(DailyDetailActivity activity) {
            this.activity = activity;
        }

        public static final class Holder extends RecyclerView.ViewHolder {
            final ImageView ivPreview;
            final TextView tvDate;

            Holder(View view) {
                super(view);
                ivPreview = view.findViewById(R.id.iv_preview);
                tvDate = view.findViewById(R.id.tv_date);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_detail_task, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            PaintingTaskBrief brief = tasks.get(position);
            holder.tvDate.setText(brief.getDate());
            // Glide is tied to the image view, so a recycled view's earlier load is replaced by
            // this one.
            Glide.with(holder.ivPreview).load(brief.getPreview()).into(holder.ivPreview);
            // The click listener captures the brief bound at this position; it is replaced on each
            // rebind, so a recycled cell opens its current picture.
            holder.itemView.setOnClickListener(v -> activity.openTask(brief));
        }

        @Override
        public int getItemCount() {
            return tasks.size();
        }
    }
}
