package com.torrevo.tv.network

/**
 * Business codes the app reacts to.
 */
enum class ApiError(val errorCode: Int) {
    //当前地区不可用
    localLock(1403),
}
