/*
 * Adds nothing to NewsViewHolder; its class alone marks a type 7 row.
 */
package com.ixvonix.lib;

import android.view.View;

/** The row of a news post of type 7. */
public final class NewsType7ViewHolder extends NewsViewHolder {
    public NewsType7ViewHolder(View itemView) {
        super(itemView);
    }
}
