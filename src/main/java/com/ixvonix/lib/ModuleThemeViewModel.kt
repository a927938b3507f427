/*
 * Loads one theme from the server once, as soon as the model is constructed, on a background
 * thread shared by every instance. The result is posted to themeData as a brief built from the
 * theme's id, title, description and banner image. Observers get a value only after a successful
 * load; a failure is only logged.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.request.RequestManager
import java.util.concurrent.Executors

/**
 * A module theme as the library presents it: a brief whose id is the theme key, with the theme's
 * title, description and banner, loaded from the server when the model is made.
 */
class ModuleThemeViewModel(application: Application, val themeKey: String) : AndroidViewModel(application) {

    /** The theme's brief; no value until it has loaded, and none if it fails to load. */
    @JvmField
    val themeData = MutableLiveData<PaintingTaskBrief>()

    init {
        // The request blocks, so it runs on IO, and postValue hands the brief to the main thread.
        IO.execute {
            try {
                val body = RequestManager.getService().getTheme(themeKey).execute().body()
                val theme = body?.data
                // Status 0 is the only answer accepted. A null body, any other status or a missing
                // theme leaves themeData without a value and logs nothing.
                if (body != null && body.status == 0 && theme != null) {
                    themeData.postValue(PaintingTaskBrief(theme.id).apply {
                        title = theme.title
                        description = theme.description
                        preview = theme.bannerImage
                    })
                }
            } catch (e: Exception) {
                // Network and parsing exceptions end here, so the model never sees them.
                Log2.i("ModuleThemeViewModel", "theme $themeKey not loaded: $e")
            }
        }
    }

    private companion object {
        /**
         * One executor serves all instances, so theme loads run one after another.
         */
        val IO = Executors.newSingleThreadExecutor()
    }
}
