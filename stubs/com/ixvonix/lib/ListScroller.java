// Stand-in for an SDK's list view helper (compiled into the app under this name): the adapter of the
// list it keeps scrolled.
package com.ixvonix.lib;

import androidx.recyclerview.widget.RecyclerView;

public class ListScroller {
    public final RecyclerView.Adapter<?> adapter;

    public ListScroller(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }
}
