/*
 * One country entry from the server list, mapped by Gson from snake_case keys, with servers
 * holding its ServerBean entries.
 */
package com.torrevo.tv.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * lat and lon arrive as strings, so they must be parsed before any numeric use.
 */
data class CountryServerBean(
    @SerializedName("code") val code: String,
    @SerializedName("continent") val continent: String,
    @SerializedName("img") val img: String,
    @SerializedName("lat") val lat: String,
    @SerializedName("lon") val lon: String,
    @SerializedName("name") val name: String,
    @SerializedName("name_en") val nameEn: String,
    @SerializedName("servers") val servers: List<ServerBean>,
    @SerializedName("vat") val vat: Int
) : Serializable
