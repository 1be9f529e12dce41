/*
 * Builds one AccountService from the shared retrofit instance on first access.
 */
package com.torrevo.tv.api

import com.torrevo.tv.network.retrofit

object AccountServiceApi {
    val retrofitService: AccountService by lazy {
        retrofit.create(AccountService::class.java)
    }
}
