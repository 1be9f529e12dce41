/*
 * Carries day, hour, minute and second as separate integers, which Gson reads from JSON keys of
 * the same names.
 */
package com.torrevo.tv.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TimeFormateBean(
    @SerializedName("day")
    val day: Int,
    @SerializedName("hour")
    val hour: Int,
    @SerializedName("minute")
    val minute: Int,
    @SerializedName("second")
    val second: Int
) : Serializable
