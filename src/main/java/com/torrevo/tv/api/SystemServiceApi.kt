/*
 * Builds one SystemService from the shared retrofit instance on first access.
 */
package com.torrevo.tv.api

import com.torrevo.tv.network.retrofit

object SystemServiceApi {
    val retrofitService: SystemService by lazy {
        retrofit.create(SystemService::class.java)
    }
}
