/*
 * Shows the feedback reasons as a checklist in a RecyclerView and tracks which ones are checked.
 * The caller fills items and sets listener. Each bound row's check box first updates selectedItems
 * and then tells the listener, so selectedItems already holds the change when the listener runs.
 * Every bind sets the check box again from selectedItems, so a checked state survives row
 * recycling.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.color.by.numbers.coloring.events.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The reasons of the feedback screen, each a check box. The checked ones are kept in
 * selectedItems; every change is reported to the listener.
 */
public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.ItemHolder> {

    /** Told when an item is checked or unchecked. */
    public interface Listener {
        void onItemClick(FeedbackItem item, boolean checked);
    }

    public final Context context;
    /**
     * Read by position in onBindViewHolder and getItemCount, so a caller that replaces or edits it
     * has to notify the adapter itself.
     */
    public List<FeedbackItem> items = new ArrayList<>();
    /**
     * A LinkedHashSet keeps the checked items in the order they were checked and holds each item
     * once. FeedbackItem has no equals override, so membership is by object identity: two items
     * with the same label are still separate entries.
     */
    public final Set<FeedbackItem> selectedItems = new LinkedHashSet<>();
    public Listener listener;

    public FeedbackAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_feedback, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        FeedbackItem item = items.get(position);
        // The old listener has to go first. A recycled holder still carries the previous item's
        // listener, and the setChecked below would fire it, adding or removing that old item and
        // reporting a change the user never made.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText(item.labelRes);
        holder.checkBox.setChecked(selectedItems.contains(item));
        // The lambda captures this row's item, so a toggle updates the right entry even after the
        // holder is reused for another position.
        holder.checkBox.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> {
            if (checked) {
                selectedItems.add(item);
            } else {
                selectedItems.remove(item);
            }
            if (listener != null) {
                listener.onItemClick(item, checked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final AppCompatCheckBox checkBox;

        public ItemHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_feedback);
        }
    }
}
