/*
 * Starts the theme request when constructed and posts the result to theme. Every instance shares
 * one background thread, so loads from several models run one after another.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norsalix.art.model.Theme
import com.norsalix.art.request.RequestManager
import java.util.concurrent.Executors

/** One theme of the library, loaded from the server when the model is made. */
class ThemeDetailViewModel(application: Application, val themeId: String) : AndroidViewModel(application) {

    /** The theme; no value until it has loaded, and none if it fails to load. */
    @JvmField
    val theme = MutableLiveData<Theme>()

    init {
        // This runs in the constructor, so each new model makes exactly one request, and this
        // class does not retry a failed load.
        IO.execute {
            try {
                val response = RequestManager.getService().getTheme(themeId).execute()
                val body = response.body()
                val data = body?.data
                if (response.isSuccessful && body != null && body.status == 0 && data != null) {
                    theme.postValue(data)
                } else {
                    // Failures are only logged. theme then keeps no value, so observers see
                    // nothing rather than an error.
                    Log2.i(TAG, "theme $themeId not loaded: ${body?.msg ?: response.code()}")
                }
            } catch (e: Exception) {
                Log2.i(TAG, "theme $themeId not loaded: $e")
            }
        }
    }

    private companion object {
        const val TAG = "ThemeDetailViewModel"
        val IO = Executors.newSingleThreadExecutor()
    }
}
