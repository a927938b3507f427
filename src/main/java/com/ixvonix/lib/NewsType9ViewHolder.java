package com.ixvonix.lib;

import android.view.View;

/** The row of a news post of type 9. */
public final class NewsType9ViewHolder extends NewsViewHolder {
    public NewsType9ViewHolder(View itemView) {
        super(itemView);
    }
}
