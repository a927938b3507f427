/*
 * A LiveData observer for paged results of recommended tasks. Non-null data replaces the adapter's
 * tasks with the full list, and any status other than LOADING hides the fragment's loading bar.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.fragment.HighlightImageFragment;
import com.norsalix.art.model.RecTaskBriefList;

/**
 * The recommended pictures of the long-press highlight (kind 2): once loaded they fill the
 * adapter, and the loading bar goes when the load has ended either way.
 */
public final class AdapterObserver implements Observer<PagedResult<RecTaskBriefList>> {
    public final int kind;
    public final PagingAdapterBase adapter;
    public final HighlightImageFragment fragment;

    public AdapterObserver(int kind, PagingAdapterBase adapter, HighlightImageFragment fragment) {
        this.kind = kind;
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(PagedResult<RecTaskBriefList> result) {
        // A null result changes nothing, not even the loading bar.
        if (result == null) {
            return;
        }
        RecTaskBriefList list = result.data;
        // A result without data leaves the adapter's list as it was, but can still end the loading
        // bar below.
        if (list != null) {
            adapter.submitTasks(list.getFullList());
        }
        // Any status but LOADING counts as ended. The null check covers a fragment whose bar is
        // not set.
        if (result.status != LoadState.LOADING && fragment.loadingBar != null) {
            fragment.loadingBar.setVisibility(View.GONE);
        }
    }
}
