/*
 * Builds one LineService from the shared retrofit instance on first access.
 */
package com.torrevo.tv.api

import com.torrevo.tv.network.retrofit

object LineServiceApi {
    val retrofitService: LineService by lazy {
        retrofit.create(LineService::class.java)
    }
}
