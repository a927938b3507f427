/*
 * Adds nothing to NewsViewHolder; its class alone marks a type 1 row.
 */
package com.ixvonix.lib;

import android.view.View;

/** The row of a news post of type 1. */
public final class NewsType1ViewHolder extends NewsViewHolder {
    public NewsType1ViewHolder(View itemView) {
        super(itemView);
    }
}
