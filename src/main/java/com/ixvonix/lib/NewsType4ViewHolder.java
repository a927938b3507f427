/*
 * Adds nothing to NewsViewHolder; its class alone marks a type 4 row.
 */
package com.ixvonix.lib;

import android.view.View;

/** The row of a news post of type 4. */
public final class NewsType4ViewHolder extends NewsViewHolder {
    public NewsType4ViewHolder(View itemView) {
        super(itemView);
    }
}
