/*
 * Only the holder for on/off rows lives here; the private constructor keeps the outer class from
 * being built. The holder's checked flag reaches the screen only when refreshState copies it onto
 * the view's selected state.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list of on/off rows; tapping a row flips it (ClickDispatcher5 kind 17). */
public final class ToggleAdapter {
    private ToggleAdapter() {
    }

    /** One on/off row: the row's view shows selected while it is on. */
    public static class ToggleHolder extends RecyclerView.ViewHolder {
        public boolean checked;

        public ToggleHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new ClickDispatcher5(this, 17));
        }

        public void refreshState() {
            itemView.setSelected(checked);
        }
    }
}
