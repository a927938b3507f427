/*
 * Shows ItemData titles as padded TextView rows built in code, with no layout file. setItems
 * replaces the whole list, and every bind attaches a new TypedClickListener made from kind 20,
 * this adapter and the row's item.
 */
package com.ixvonix.lib;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list of selectable rows; tapping one tells the listener its id (TypedClickListener's default kind). */
public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {
    /** Told the id of the row tapped. */
    public interface OnItemSelectedListener {
        void onItemSelected(String id);
    }

    public OnItemSelectedListener listener;
    /**
     * setItems copies the caller's items into this list, so later changes to the caller's list
     * show only after setItems runs again.
     */
    private final List<ItemData> items = new ArrayList<>();

    public void setItems(List<ItemData> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // 12dp in pixels, truncated by the int cast: density 2.625 gives 31.5, so each side gets
        // 31 px.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(row);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ItemData item = items.get(position);
        ((TextView) holder.itemView).setText(item.title);
        // A new listener on every bind, so a recycled row never keeps the item of the position it
        // showed before.
        holder.itemView.setOnClickListener(new TypedClickListener(20, this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(TextView itemView) {
            super(itemView);
        }
    }
}
