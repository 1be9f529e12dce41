package com.torrevo.tv.network

import com.torrevo.tv.network.gsonutils.MGson
import com.torrevo.tv.network.interceptor.BusinessErrorInterceptor
import com.torrevo.tv.network.interceptor.HeaderInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Built on first use, from the BASE_URL the launcher has set by then.
 */
val retrofit: Retrofit by lazy {
    val client = OkHttpClient.Builder()
        .addInterceptor(HeaderInterceptor())
        .addInterceptor(BusinessErrorInterceptor())
        .build()
    Retrofit.Builder()
        .baseUrl(ApiConfig.BASE_URL)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(MGson.newGson()))
        .addCallAdapterFactory(ApiResultCallAdapterFactory())
        .build()
}
