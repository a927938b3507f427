/*
 * Adds nothing to NewsViewHolder; its class alone marks a type 3 row.
 */
package com.ixvonix.lib;

import android.view.View;

/** The row of a news post of type 3. */
public final class NewsType3ViewHolder extends NewsViewHolder {
    public NewsType3ViewHolder(View itemView) {
        super(itemView);
    }
}
