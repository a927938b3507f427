/*
 * Starts a thread in its constructor to check whether the reward's finished image file exists. It
 * then publishes the path, or null when there is no file, through live data.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.PaintingTask;

import java.io.File;

/**
 * The reward picture of one daily reward item: its finished image path once the picture was
 * finished, else null. The file is looked up off the main thread.
 */
public final class DailyRewardViewModel extends AndroidViewModel {
    private final String rewardId;
    private final MutableLiveData<String> rewardData = new MutableLiveData<>();

    public DailyRewardViewModel(Application application, String rewardId) {
        super(application);
        this.rewardId = rewardId;
        // The check runs once per view model, so a fresh lookup needs a new instance.
        Thread loader = new Thread(this::load, "daily-reward");
        loader.start();
    }

    private void load() {
        String path = PaintingTask.getFinishedImagePath(getApplication(), rewardId);
        // postValue is needed because this runs on the loader thread. Until the check finishes the
        // value stays unset, so observers first see nothing.
        rewardData.postValue(new File(path).exists() ? path : null);
    }

    public LiveData<String> getRewardData() {
        return rewardData;
    }
}
