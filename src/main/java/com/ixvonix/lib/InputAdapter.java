/*
 * Each row shows one of the keys given to setKeys as its label, above an empty text field.
 * InputHolder.submit reads the adapter's listener when it is called, so a listener set after the
 * rows were made still hears.
 */
package com.ixvonix.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.color.by.numbers.coloring.events.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/** Rows of a labelled text input with a submit button; a submit hands the row's key and text to the listener. */
public final class InputAdapter extends RecyclerView.Adapter<InputAdapter.InputHolder> {

    /** Told the text submitted for a row's key. */
    public interface Listener {
        void onSubmit(String key, String text);
    }

    public final List<String> keys = new ArrayList<>();
    @Nullable
    public Listener listener;

    public final void setKeys(List<String> rowKeys) {
        // The keys are copied into the adapter's own list, so changes to the caller's list show
        // only after the next setKeys.
        keys.clear();
        keys.addAll(rowKeys);
        notifyDataSetChanged();
    }

    @Override
    public InputHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InputHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_input, parent, false), this);
    }

    @Override
    public void onBindViewHolder(InputHolder holder, int position) {
        holder.key = keys.get(position);
        holder.label.setText(holder.key);
        // Every bind clears the field, so text typed in a row is lost once the row is recycled for
        // another key.
        holder.input.setText("");
    }

    @Override
    public int getItemCount() {
        return keys.size();
    }

    public static final class InputHolder extends RecyclerView.ViewHolder {
        public static final int flag = 0;

        public final TextView label;
        public final EditText input;
        private final InputAdapter adapter;
        @Nullable
        String key;

        public InputHolder(View itemView, InputAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            this.label = itemView.findViewById(R.id.tv_title);
            this.input = itemView.findViewById(R.id.et_input);
            itemView.findViewById(R.id.tv_submit).setOnClickListener(new ViewClickHandler2(this, 8));
        }

        public final void submit(String text) {
            Listener listener = adapter.listener;
            // key is null until the row's first bind; a submit before then, or with no listener
            // set, is dropped.
            if (listener != null && key != null) {
                listener.onSubmit(key, text);
            }
        }
    }
}
