/*
 * Wraps one process-wide step LiveData. setStep posts the value asynchronously and, for step 1,
 * adds one ad reward at once.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The step reached towards an ad card reward, as a screen's reward flow sets it; the step is the
 * app's, shared by every instance. Step 1 gives an ad ticket ("prefAdTicketCount").
 */
class AdCardViewModel(application: Application) : AndroidViewModel(application) {
    fun getStep(): LiveData<Int> = step

    fun setStep(value: Int) {
        step.postValue(value)
        // The reward is added on every call with 1, so setting 1 twice adds two. It is added
        // before observers receive the posted value.
        if (value == 1) AdRewardManager.addAdRewards(1)
    }

    private companion object {
        val step = MutableLiveData(0)
    }
}
