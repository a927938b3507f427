/*
 * Adds nothing to NewsViewHolder; its class alone marks a type 2 row.
 */
package com.ixvonix.lib;

import android.view.View;

/** The row of a news post of type 2. */
public final class NewsType2ViewHolder extends NewsViewHolder {
    public NewsType2ViewHolder(View itemView) {
        super(itemView);
    }
}
