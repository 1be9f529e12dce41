/*
 * Declares one suspending Retrofit POST that takes no body and returns a list of countries with
 * their servers, wrapped in BaseBean inside ApiResult.
 */
package com.torrevo.tv.api

import com.torrevo.tv.bean.CountryServerBean
import com.torrevo.tv.network.ApiResult
import com.torrevo.tv.network.basebean.BaseBean

import retrofit2.http.POST

interface LineService {

    @POST("server/get_all_v2")
    suspend fun fetchLine(): ApiResult<BaseBean<ArrayList<CountryServerBean>>>
}
