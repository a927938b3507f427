/*
 * Posts one ReportEvent as the JSON body and gets back an EventReportResult that is not wrapped in
 * ResultData.
 */
package com.norsalix.art.request

import com.norsalix.art.model.EventReportResult
import com.norsalix.art.model.ReportEvent
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** Sends single analytics events to the backend as they happen. */
interface ReportEventApi {
    @POST("api/event/single")
    fun postEvent(@Body event: ReportEvent): Call<EventReportResult>
}
