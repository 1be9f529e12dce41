/*
 * Gson fills these from the "switch", "time_formate" and "time_sec" keys, with "time_formate"
 * nesting a TimeFormateBean.
 */
package com.torrevo.tv.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RegBean(
    @SerializedName("switch")
    val switch: String,
    @SerializedName("time_formate")
    val timeFormate: TimeFormateBean,
    @SerializedName("time_sec")
    val timeSec: String
) : Serializable
