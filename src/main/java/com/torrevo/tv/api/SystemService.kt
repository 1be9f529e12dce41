/*
 * Declares two suspending Retrofit POST calls that take no body, one for system index data and one
 * for update info. Each result comes wrapped in BaseBean inside ApiResult.
 */
package com.torrevo.tv.api

import com.torrevo.tv.bean.IndexBean
import com.torrevo.tv.bean.UpdateInfoBean
import com.torrevo.tv.network.ApiResult
import com.torrevo.tv.network.basebean.BaseBean

import retrofit2.http.POST

interface SystemService {

    @POST("system/index")
    suspend fun index(): ApiResult<BaseBean<IndexBean>>

    @POST("system/updateInfo")
    suspend fun updateInfo(): ApiResult<BaseBean<UpdateInfoBean>>
}
