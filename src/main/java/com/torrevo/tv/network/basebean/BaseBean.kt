package com.torrevo.tv.network.basebean

import com.google.gson.annotations.SerializedName

/**
 * The backend's envelope: { "code": 0, "msg": "", "data": ... }
 */
data class BaseBean<T>(
    @SerializedName("code")
    val code: Int,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("data")
    val data: T
)
