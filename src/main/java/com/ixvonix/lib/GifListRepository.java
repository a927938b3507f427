/*
 * Holds the banner gif list and the LiveData that publishes it. Building one registers it as
 * AppRepositories.gifRepository, so each new instance replaces the previous one there.
 */
package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.GifInfoList;

/**
 * Holds the library's banner gifs: the filtered list and the LiveData that shows it. The latest
 * repository is the one {@link AppRepositories#gifRepository} names.
 */
public final class GifListRepository {
    public static final int INITIAL_VALUE = 0;

    public GifInfoList gifInfoList = new GifInfoList();
    /**
     * The LiveData has no value until something posts a result.
     */
    public final MutableLiveData<PagedResult<GifInfoList>> gifListData = new MutableLiveData<>();

    public GifListRepository() {
        AppRepositories.gifRepository = this;
    }
}
