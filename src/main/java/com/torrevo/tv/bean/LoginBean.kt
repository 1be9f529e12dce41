/*
 * Carries the session string that Gson reads from the "session" key.
 */
package com.torrevo.tv.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoginBean(
    @SerializedName("session")
    val session: String
) : Serializable
