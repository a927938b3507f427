/*
 * Starts a ranking list request as soon as it is constructed, first posting a loading result to
 * its LiveData, then handing the network response to a callback bound to this repository and a
 * result handler.
 */
package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.RankingList;
import com.norsalix.art.request.RequestManager;

import org.jetbrains.annotations.NotNull;

public final class RankingRepository {
    public static final int defaultCount = 0;
    @NotNull
    public final MutableLiveData<PagedResult<RankingList>> rankingListLiveData;

    public RankingRepository() {
        new RankingList();
        this.rankingListLiveData = new MutableLiveData<>();
        // The LiveData was just created without a value, so this is null here and the request
        // always starts.
        PagedResult<RankingList> pagedResult = this.rankingListLiveData.getValue();
        if (pagedResult == null || !pagedResult.isLoading()) {
            RankingResultHandler resultHandler = new RankingResultHandler(this);
            // postValue delivers on the main thread later, so observers can see the loading state
            // only after the request has been queued.
            this.rankingListLiveData.postValue(PagedResult.loading(null));
            RequestManager.Companion.getApiService().getRankingList("MZ4vUi2DWz").enqueue(new RankingRequestCallback(this, resultHandler));
        }
    }
}
