/*
 * Lets implementers handle a refresh as onSmartRefresh on the concrete layout, since the default
 * onRefresh forwards to it.
 */
package com.ixvonix.lib;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/** A pull-to-refresh of a SmartRefreshLayout, told with the layout. */
public interface PullRefreshListener extends OnRefreshListener {
    void onSmartRefresh(SmartRefreshLayout layout);

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        // A refresh from any other RefreshLayout type fails this cast.
        onSmartRefresh((SmartRefreshLayout) refreshLayout);
    }
}
