package com.torrevo.tv.network

object ApiConfig {
    /**
     * Set by the launcher before the first service call.
     */
    var BASE_URL = ""
}
