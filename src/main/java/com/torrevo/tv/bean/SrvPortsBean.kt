/*
 * Holds named server ports that Gson reads from matching JSON keys; each port is kept as text, so
 * numeric use needs parsing.
 */
package com.torrevo.tv.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SrvPortsBean(
    @SerializedName("driver")
    val driver: String,
    @SerializedName("kcp")
    val kcp: String,
    @SerializedName("tcp")
    val tcp: String,
    @SerializedName("tom")
    val tom: String,
    @SerializedName("upd")
    val upd: String,
    @SerializedName("wss")
    val wss: String
) : Serializable
