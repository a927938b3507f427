/*
 * Adds nothing to NewsViewHolder; its class alone marks a type 6 row.
 */
package com.ixvonix.lib;

import android.view.View;

/** The row of a news post of type 6. */
public final class NewsType6ViewHolder extends NewsViewHolder {
    public NewsType6ViewHolder(View itemView) {
        super(itemView);
    }
}
