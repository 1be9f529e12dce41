package com.torrevo.tv.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 版本更新信息提示
 */
data class UpdateInfoBean(
    @SerializedName("brand")
    val brand: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("create_time")
    val createTime: Int,
    @SerializedName("create_time_show")
    val createTimeShow: String,
    @SerializedName("create_user")
    val createUser: String,
    @SerializedName("force")
    val force: Boolean,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("oem")
    val oem: String,
    @SerializedName("param")
    val param: String,
    @SerializedName("remark")
    val remark: String,
    @SerializedName("show_date")
    val showDate: String,
    @SerializedName("size")
    val size: String,
    @SerializedName("sn")
    val sn: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("target")
    val target: String,
    @SerializedName("update_time")
    val updateTime: Int,
    @SerializedName("update_time_show")
    val updateTimeShow: String,
    @SerializedName("update_user")
    val updateUser: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("version")
    val version: Int,
    @SerializedName("version_show")
    val versionShow: String
) : Serializable
