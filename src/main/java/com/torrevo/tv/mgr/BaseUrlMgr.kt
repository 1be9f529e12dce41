package com.torrevo.tv.mgr

import com.torrevo.tv.BuildConfig

class BaseUrlMgr {
    //当前接口地址
    var baseUrl = ""

    companion object {
        private val instance = BaseUrlMgr()

        fun getInstance() = instance
    }

    //获取接口地址，完成后回调
    fun fetchAllBaseUrl(callback: () -> Unit) {
        if (BuildConfig.USE_TEST_API) {
            baseUrl = BuildConfig.TEST_API
        }
        callback()
    }
}
