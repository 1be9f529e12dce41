/*
 * Gson maps the award data into two RegBean entries, from the keys bind_mail and reg.
 */
package com.torrevo.tv.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AwardBean(
    @SerializedName("bind_mail") val bindMail: RegBean,
    @SerializedName("reg") val reg: RegBean
):Serializable
