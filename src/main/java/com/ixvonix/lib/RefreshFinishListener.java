/*
 * Implementations receive the RefreshLayout whose refresh is ending.
 */
package com.ixvonix.lib;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/** Asked whether a refreshing layout may finish its refresh now. */
public interface RefreshFinishListener {
    void onRefreshFinished(RefreshLayout refreshLayout);
}
