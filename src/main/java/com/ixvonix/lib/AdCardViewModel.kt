package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The step reached towards an ad card reward (a card that takes the ads away), as a screen's reward flow sets it. */
class AdCardViewModel(application: Application) : AndroidViewModel(application) {
    private val step = MutableLiveData(0)

    fun getStep(): LiveData<Int> = step

    fun setStep(value: Int) {
        step.postValue(value)
    }
}
