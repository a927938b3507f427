package com.ixvonix.lib

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norsalix.art.banner.BannerInfo
import com.norsalix.art.banner.BannerInfoList
import com.norsalix.art.utils.FirebaseRemoteConfigManager

/**
 * The gallery's banners, read from remote config ("library_banner_list", a BannerInfoList in JSON)
 * into [data]. [refresh] reads them again when forced or when no list was read yet.
 */
class BannerStore {
    val data = MutableLiveData<PagedResult<BannerInfoList>>()

    fun refresh(force: Boolean) {
        if (!force && data.value?.isSuccess() == true) return
        val json = FirebaseRemoteConfigManager.getInstance().getString(CONFIG_KEY, "")
        val list = try {
            if (json.isBlank()) BannerInfoList() else Gson().fromJson(json, BannerInfoList::class.java) ?: BannerInfoList()
        } catch (e: Exception) {
            CrashReporter.report(e)
            null
        }
        data.postValue(if (list != null) PagedResult.success(list) else PagedResult.error("bad banner list", null))
    }

    companion object {
        const val CONFIG_KEY = "library_banner_list"

        /** The banner bundled with the app: the placeholder (type -1) showing the default picture. */
        @JvmStatic
        fun getDefaultBanner(): BannerInfo {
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
            if (!force && repository.gifListData.value?.isSuccess() == true) return
            val json = FirebaseRemoteConfigManager.getInstance().getString(CONFIG_KEY, "")
            try {
                val list = if (json.isBlank()) com.norsalix.art.model.GifInfoList()
                else Gson().fromJson(json, com.norsalix.art.model.GifInfoList::class.java) ?: com.norsalix.art.model.GifInfoList()
                list.gifList = ArrayList(list.gifList.filter { it.isValidType() })
                repository.gifInfoList = list
                repository.gifListData.postValue(PagedResult.success(list))
            } catch (e: Exception) {
                CrashReporter.report(e)
                repository.gifListData.postValue(PagedResult.error("bad gif list", null))
            }
        }

        companion object {
            const val CONFIG_KEY = "bottom_left_gif_list"
        }
    }
}
