/*
 * Fetches a fixed JSON list of other apps, sending scheme and host as request headers; Retrofit
 * omits either one when null.
 */
package com.renritor.storysaver.api

import com.renritor.storysaver.model.moreAppResponse.MoreAppResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface JsonService {

    @GET("sampledev/0123456789abcdef0123456789abcdef/raw/more_app.json")
    fun getMoreApps(
        @Header("scheme") scheme: String?,
        @Header("host") baseUrl: String?
    ): Call<MoreAppResponse>

}
