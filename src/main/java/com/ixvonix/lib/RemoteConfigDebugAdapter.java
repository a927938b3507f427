package com.ixvonix.lib;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The developer list of remote config values: one row per key with its value. Tapping a row asks
 * whether to drop the forced value of that key ("prefFirebaseForceValue_" + key), which takes
 * effect after a restart (DialogClickListener kind 1).
 */
public final class RemoteConfigDebugAdapter extends RecyclerView.Adapter<RemoteConfigDebugAdapter.ItemViewHolder> {
    private final List<Map.Entry<String, String>> rows = new ArrayList<>();

    public void setValues(Map<String, String> values) {
        rows.clear();
        rows.addAll(values.entrySet());
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView key = new TextView(parent.getContext());
        TextView value = new TextView(parent.getContext());
        row.addView(key);
        row.addView(value);
        return new ItemViewHolder(row, key, value);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Map.Entry<String, String> entry = rows.get(position);
        holder.keyText.setText(entry.getKey());
        holder.valueText.setText(entry.getValue());
        holder.itemView.setOnClickListener(v -> new AlertDialog.Builder(v.getContext())
                .setMessage("Reset " + entry.getKey() + "?")
                .setPositiveButton(android.R.string.ok, new DialogClickListener(holder, 1))
                .setNegativeButton(android.R.string.cancel, null)
                .show());
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView keyText;
        public final TextView valueText;

        public ItemViewHolder(LinearLayout itemView, TextView keyText, TextView valueText) {
            super(itemView);
            this.keyText = keyText;
            this.valueText = valueText;
        }
    }
}
