/*
 * Adds nothing to NewsViewHolder; its class alone marks a type 8 row.
 */
package com.ixvonix.lib;

import android.view.View;

/** The row of a news post of type 8. */
public final class NewsType8ViewHolder extends NewsViewHolder {
    public NewsType8ViewHolder(View itemView) {
        super(itemView);
    }
}
