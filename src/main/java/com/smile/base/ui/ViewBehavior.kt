package com.smile.base.ui

/**
 * 页面行为：基类页面对ViewModel事件的响应
 */
interface ViewBehavior {
    fun showLoadingUI(isShow: Boolean)

    fun showEmptyUI(isShow: Boolean)

    fun showToast(msg: String)

    fun navigateTo(page: Any)

    fun backPress(arg: Any?)

    fun finishPage(arg: Any?)
}
