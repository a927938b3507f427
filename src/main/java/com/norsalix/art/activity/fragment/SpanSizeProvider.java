/*
 * Sets the number of grid columns each item in the daily badge list takes.
 */
package com.norsalix.art.activity.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvonix.lib.UrlUtils;

public final class SpanSizeProvider extends GridLayoutManager.SpanSizeLookup {

    public final DailyBadgeFragment fragment;

    public SpanSizeProvider(DailyBadgeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        Integer type = fragment.adapter == null ? null : fragment.adapter.getItemViewType(position);
        // View type 0 spans 4 columns on a tablet and 2 otherwise. Any other type, or a missing
        // adapter, spans 1.
        return type == null || type != 0 ? 1 : UrlUtils.isTablet(fragment.getContext()) ? 4 : 2;
    }
}
