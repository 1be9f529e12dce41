/*
 * Holds one server entry read from JSON by Gson, with @SerializedName mapping keys such as city_id
 * and srv_port onto camelCase properties, and with a mutable ping value kept alongside the
 * server's own fields.
 */
package com.torrevo.tv.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property except ping is read-only after construction, so only ping can be updated in
 * place; its default of 1000 applies when a caller uses the Kotlin constructor without giving one.
 * As a data class, equals and hashCode compare all properties including ping, so two entries that
 * differ only in ping are unequal. Serializable lets the whole object be written with Java object
 * serialization, which works because every field is a String or Int.
 */
data class ServerBean(
    var ping: Int = 1000,
    @SerializedName("agreement")
    val agreement: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("city_id")
    val cityId: String,
    @SerializedName("continent_id")
    val continentId: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("country_en")
    val countryEn: String,
    @SerializedName("country_id")
    val countryId: String,
    @SerializedName("domain")
    val domain: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("ip")
    val ip: String,
    @SerializedName("is_vip")
    val isVip: String,
    @SerializedName("last_user")
    val lastUser: String,
    @SerializedName("load")
    val load: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("national_flag")
    val nationalFlag: String,
    @SerializedName("national_flag_min")
    val nationalFlagMin: String,
    @SerializedName("oem")
    val oem: String,
    @SerializedName("ok_times")
    val okTimes: String,
    @SerializedName("region")
    val region: String,
    @SerializedName("region_id")
    val regionId: String,
    @SerializedName("remark")
    val remark: String,
    @SerializedName("score")
    val score: Int,
    @SerializedName("sn")
    val sn: String,
    @SerializedName("sort")
    val sort: Int,
    @SerializedName("srv_code")
    val srvCode: String,
    @SerializedName("srv_location")
    val srvLocation: String,
    @SerializedName("srv_port")
    val srvPort: String,
    @SerializedName("srv_type")
    val srvType: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("state_id")
    val stateId: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("support_device")
    val supportDevice: String,
    @SerializedName("tag")
    val tag: String,
    @SerializedName("trans_domain")
    val transDomain: String,
    @SerializedName("trans_port")
    val transPort: String,
    @SerializedName("update_time")
    val updateTime: Int,
    @SerializedName("update_time_show")
    val updateTimeShow: String,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("wrong_times")
    val wrongTimes: Int
) : Serializable
