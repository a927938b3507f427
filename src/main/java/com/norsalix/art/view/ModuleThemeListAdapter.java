/*
 * Binds one inflated preview per PaintingTaskBrief in the public items list. Each row's image is
 * loaded with Glide and its click is wired through a TypedClickListener that carries this adapter
 * and the bound item. Callers fill or replace items and set listener directly.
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

/** The pictures of a module theme; a click on one hands its task to the listener. */
public class ModuleThemeListAdapter extends RecyclerView.Adapter<ModuleThemeListAdapter.ThemeHolder> {

    public interface ThemeItemListener {
        void onThemeClick(PaintingTaskBrief item);
    }

    public final Context context;
    /**
     * Read directly by getItemCount and onBindViewHolder; nothing here calls a notify method, so
     * whoever changes the list must call one.
     */
    public List<PaintingTaskBrief> items = new ArrayList<>();
    public ThemeItemListener listener;

    public ModuleThemeListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ThemeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's, so rows
        // take that context's theme.
        return new ThemeHolder(LayoutInflater.from(context).inflate(R.layout.item_task_preview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeHolder holder, int position) {
        PaintingTaskBrief item = items.get(position);
        // Glide is keyed to the holder's image view, so rebinding a recycled row replaces its
        // earlier load instead of letting both land.
        Glide.with(holder.ivPreview).load(item.getPreview(false, false)).into(holder.ivPreview);
        // A new listener is made on every bind, so a recycled row reports the item it shows now,
        // not the one it was first bound to.
        holder.itemView.setOnClickListener(new TypedClickListener(18, this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ThemeHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView ivPreview;

        public ThemeHolder(View itemView) {
            super(itemView);
            // findViewById gives null when item_task_preview has no iv_preview, and the Glide call
            // in onBindViewHolder then fails.
            ivPreview = itemView.findViewById(R.id.iv_preview);
        }
    }
}
