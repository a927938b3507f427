/*
 * A RecyclerView adapter over a public task list that callers own. Each card is inflated from
 * item_task_preview, its preview image is loaded with Glide, and a TypedClickListener built from
 * the holder and the task is set on the whole card. The adapter's listener is copied into the
 * holder on every bind.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.TypedClickListener;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;

/** Pictures shown as cards; a click on a card hands its task to the card's listener. */
public class TaskCardAdapter extends RecyclerView.Adapter<TaskCardAdapter.TaskCardView> {

    public interface TaskClickListener {
        void onTaskClick(PaintingTaskBrief task);
    }

    public final Context context;
    /**
     * Replacing or editing this list doesn't notify the adapter; the caller must call a notify
     * method afterwards, or the cards on screen go stale.
     */
    public List<PaintingTaskBrief> tasks = new ArrayList<>();
    public TaskClickListener listener;

    public TaskCardAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public TaskCardView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; parent is still
        // passed so the layout's params resolve against it.
        return new TaskCardView(LayoutInflater.from(context).inflate(R.layout.item_task_preview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TaskCardView holder, int position) {
        PaintingTaskBrief task = tasks.get(position);
        // Copied on every bind, so a listener set after cards already exist reaches each card only
        // on its next bind.
        holder.listener = listener;
        Glide.with(holder.ivPreview).load(task.getPreview(false, false)).into(holder.ivPreview);
        // A new click listener on each bind keeps a recycled card from keeping the task it showed
        // before.
        holder.itemView.setOnClickListener(new TypedClickListener(17, holder, task));
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    public static class TaskCardView extends RecyclerView.ViewHolder {
        public final AppCompatImageView ivPreview;
        public TaskClickListener listener;

        public TaskCardView(View itemView) {
            super(itemView);
            ivPreview = itemView.findViewById(R.id.iv_preview);
        }
    }
}
