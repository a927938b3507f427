/*
 * Each method only builds a Retrofit Call on RequestManager's base URL, and nothing is sent until
 * the Call is executed or enqueued. Most answers come wrapped in ResultData and are parsed by
 * Gson. The contour comes back as a raw body, and the event report as a bare EventReportResult.
 * The three event-detail methods share one path and differ only in the type Gson parses the answer
 * into, so the caller must pick the method that matches the event's kind.
 */
package com.norsalix.art.request

import com.norsalix.art.banner.BannerInfoList
import com.norsalix.art.model.BadgeEventInfo
import com.norsalix.art.model.CardEventInfo
import com.norsalix.art.model.EventItemList
import com.norsalix.art.model.PuzzleEventInfo
import com.norsalix.art.model.EventReport
import com.norsalix.art.model.EventReportResult
import com.norsalix.art.model.HotWord
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.PaintingTaskBriefList
import com.norsalix.art.model.RankingList
import com.norsalix.art.model.RankingTaskList
import com.norsalix.art.model.ServerData
import com.norsalix.art.model.Theme
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The backend's main API (Retrofit, Gson). */
interface ApiService {
    /** Ids of the pictures taken down, which the app hides. */
    @GET("api/resource/deleted")
    fun getDelResource(): Call<ResultData<List<String>>>

    /**
     * Gives the search hot words, wrapped in the ResultData envelope like the other lists.
     */
    @GET("api/search/hotwords")
    fun getHotWordsList(): Call<ResultData<List<HotWord>>>

    /** The rankings of one ranking page. */
    @GET("api/ranking/list")
    fun getRankingList(@Query("key") key: String): Call<ResultData<RankingList>>

    /** The pictures of one ranking, in rank order. */
    @GET("api/ranking/{id}/resources")
    fun getRankingResourceList(@Path("id") id: String): Call<ResultData<RankingTaskList>>

    /**
     * Gives the start data, whose data field Gson parses into ServerData.
     */
    @GET("api/server/data")
    fun getServerData(): Call<ResultData<ServerData>>

    /** One page of a picture list ("default", a category, "daily", …). */
    @GET("api/task/list/{key}")
    fun getTaskList(@Path("key") key: String, @Query("page") page: Int, @Query("size") size: Int): Call<ResultData<PaintingTaskBriefList>>

    /** One picture's brief by id. */
    @GET("api/task/{id}")
    fun getTaskBrief(@Path("id") id: String): Call<ResultData<PaintingTaskBrief>>

    /** One picture's content: its size, colour groups and numbered sections (the picture's task file). */
    @GET("api/task/{id}/content")
    fun getTaskContent(@Path("id") id: String): Call<ResultData<PaintingTask>>

    /** One picture's contour (SVG in 2048 units). */
    @GET("api/task/{id}/contour")
    fun getTaskContour(@Path("id") id: String): Call<ResponseBody>

    /** A theme of the library: its texts, banner and rewards. */
    @GET("api/theme/{id}")
    fun getTheme(@Path("id") id: String): Call<ResultData<Theme>>

    /** The banners of the library page. */
    @GET("api/banner/list")
    fun getBannerList(): Call<ResultData<BannerInfoList>>

    /**
     * Gives the list of events; each event's detail comes from one of the three event-detail
     * calls, which all hit the same path.
     */
    @GET("api/event/list")
    fun getEventList(): Call<ResultData<EventItemList>>

    /** The views and taps per picture since the last upload. */
    /** One card event with its pictures. */
    @GET("api/event/{id}/detail")
    fun getCardEventInfo(@Path("id") id: String): Call<ResultData<CardEventInfo>>

    /** One puzzle event with its pictures. */
    @GET("api/event/{id}/detail")
    fun getPuzzleEventInfo(@Path("id") id: String): Call<ResultData<PuzzleEventInfo>>

    /** One badge event with its pictures. */
    @GET("api/event/{id}/detail")
    fun getBadgeEventInfo(@Path("id") id: String): Call<ResultData<BadgeEventInfo>>

    /**
     * Posts an EventReport as the JSON body. The answer is parsed straight into EventReportResult,
     * without the ResultData envelope the GET calls use.
     */
    @POST("api/event/report")
    fun postEventReport(@Body report: EventReport): Call<EventReportResult>
}
