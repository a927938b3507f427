/*
 * Three pieces of shared gallery state. A store loads the banner list on a background thread and
 * posts it as a paged result, and a static holder keeps that one store. The bottom-left gif loader
 * reads its list from remote config on the caller's thread and publishes it through the gif
 * repository.
 */
package com.ixvonix.lib

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norsalix.art.request.RequestManager
import com.norsalix.art.banner.BannerInfo
import com.norsalix.art.banner.BannerInfoList
import com.norsalix.art.utils.FirebaseRemoteConfigManager

/**
 * The gallery's banners, loaded from the server (api/banner/list) into [data]. [refresh] loads them
 * again when forced or when no list was loaded yet.
 */
class BannerStore {
    /**
     * Null until the first load finishes; after that it holds the latest success or error.
     */
    val data = MutableLiveData<PagedResult<BannerInfoList>>()

    fun refresh(force: Boolean) {
        // Only an earlier success stops an unforced call, so after an error, or before any result,
        // every call loads again.
        if (!force && data.value?.isSuccess() == true) return
        // The single-thread executor is shared by every store, so loads run one after another and
        // off the main thread.
        IO.execute {
            val result: PagedResult<BannerInfoList> = try {
                // A blocking call, which is allowed because it runs on the executor.
                val response = RequestManager.getService().getBannerList().execute()
                val body = response.body()
                // Success needs an HTTP success, a body and a body status of 0; a success with no
                // data posts an empty list.
                if (response.isSuccessful && body != null && body.status == 0) {
                    PagedResult.success(body.data ?: BannerInfoList())
                } else {
                    // The message joins the HTTP code and the body's msg, which reads "null" when
                    // there is no body.
                    PagedResult.error("banner list: ${response.code()} ${body?.msg}", null)
                }
            } catch (e: Exception) {
                // Network and parsing exceptions become error results instead of escaping the
                // task.
                PagedResult.error(e.toString(), null)
            }
            // postValue, because this runs off the main thread.
            data.postValue(result)
        }
    }

    companion object {
        private val IO = java.util.concurrent.Executors.newSingleThreadExecutor()

        /** The banner bundled with the app: the placeholder (type -1) showing the default picture. */
        @JvmStatic
        fun getDefaultBanner(): BannerInfo {
            // A new instance on each call, so changing one returned banner affects no other.
            val info = BannerInfo()
            info.type = -1
            info.id = "default"
            info.key = "default"
            return info
        }
    }
}

/** The banner store the gallery shares; null until the banner list is first asked for. */
object BannerHolder {
    @JvmStatic
    var store: BannerStore? = null
}

/** The bottom-left gif player's loader; null until the player's model is made. */
object BottomLeftGifState {
    @JvmStatic
    var loader: GifLoader? = null

    /**
     * Reads the player's gifs from remote config ("bottom_left_gif_list", a GifInfoList in JSON),
     * keeps the kinds the player shows, and publishes them through the gif repository.
     */
    class GifLoader(private val repository: GifListRepository) {
        fun load(force: Boolean) {
            // Same rule as the banner store: only an earlier success skips an unforced load.
            if (!force && repository.gifListData.value?.isSuccess() == true) return
            // A missing key reads as the empty default, which gives an empty list.
            val json = FirebaseRemoteConfigManager.getInstance().getString(CONFIG_KEY, "")
            try {
                // Gson answers null for a JSON null, which also becomes an empty list.
                val list = if (json.isBlank()) com.norsalix.art.model.GifInfoList()
                else Gson().fromJson(json, com.norsalix.art.model.GifInfoList::class.java) ?: com.norsalix.art.model.GifInfoList()
                // Kinds the player cannot show are dropped, and a new ArrayList holds what is
                // left.
                list.gifList = ArrayList(list.gifList.filter { it.isValidType() })
                // The repository's list is set directly, before the posted value reaches
                // observers.
                repository.gifInfoList = list
                repository.gifListData.postValue(PagedResult.success(list))
            } catch (e: Exception) {
                // Malformed JSON is reported and becomes an error result, and the repository's
                // earlier list stays in place.
                CrashReporter.report(e)
                repository.gifListData.postValue(PagedResult.error("bad gif list", null))
            }
        }

        companion object {
            const val CONFIG_KEY = "bottom_left_gif_list"
        }
    }
}
