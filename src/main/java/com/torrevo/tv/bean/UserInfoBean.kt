/*
 * Holds a user record that Gson reads from matching JSON keys; is_visitor arrives as an integer,
 * not a Boolean.
 */
package com.torrevo.tv.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserInfoBean(
    @SerializedName("email")
    val email: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_visitor")
    val isVisitor: Int,
    @SerializedName("rd")
    val rd: String,
    @SerializedName("sn")
    val sn: String,
    @SerializedName("username")
    val username: String
) : Serializable
