/*
 * Declares two suspending Retrofit POST calls that take no body: a visitor login for the device,
 * and a fetch of user info. Each result comes wrapped in BaseBean inside ApiResult.
 */
package com.torrevo.tv.api

import com.torrevo.tv.bean.LoginBean
import com.torrevo.tv.bean.UserInfoBean
import com.torrevo.tv.network.ApiResult
import com.torrevo.tv.network.basebean.BaseBean

import retrofit2.http.POST

interface AccountService {

    @POST("account/visitor_login")
    suspend fun deviceLogin(): ApiResult<BaseBean<LoginBean>>

    @POST("account/get_info")
    suspend fun getInfo(): ApiResult<BaseBean<UserInfoBean>>
}
