/*
 * Wraps each outcome in a PagedResult and posts it, so observers of rankingListLiveData receive it
 * on the main thread whichever thread the callback runs on.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.RankingList;

/** Publishes the outcome of the ranking request on the repository's live data. */
public final class RankingResultHandler {
    public final RankingRepository repository;

    public RankingResultHandler(RankingRepository repository) {
        this.repository = repository;
    }

    public void onSuccess(RankingList rankingList) {
        repository.rankingListLiveData.postValue(PagedResult.success(rankingList));
    }

    public void onError(String message) {
        // An error carries no data, only the message.
        repository.rankingListLiveData.postValue(PagedResult.error(message, null));
    }
}
