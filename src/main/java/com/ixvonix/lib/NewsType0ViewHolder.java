/*
 * Adds nothing to NewsViewHolder; its class alone marks a type 0 row.
 */
package com.ixvonix.lib;

import android.view.View;

/** The row of a news post of type 0. */
public final class NewsType0ViewHolder extends NewsViewHolder {
    public NewsType0ViewHolder(View itemView) {
        super(itemView);
    }
}
