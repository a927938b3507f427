/*
 * Adds nothing to NewsViewHolder; its class alone marks a type 5 row.
 */
package com.ixvonix.lib;

import android.view.View;

/** The row of a news post of type 5. */
public final class NewsType5ViewHolder extends NewsViewHolder {
    public NewsType5ViewHolder(View itemView) {
        super(itemView);
    }
}
