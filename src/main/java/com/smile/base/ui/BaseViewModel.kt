package com.smile.base.ui

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * ViewModel基类，页面通过以下事件响应
 */
open class BaseViewModel : ViewModel(), LifecycleObserver {
    lateinit var application: Application

    val _loadingEvent = MutableLiveData<Boolean>()
    val _emptyPageEvent = MutableLiveData<Boolean>()
    val _toastEvent = MutableLiveData<String>()
    val _pageNavigationEvent = MutableLiveData<Any>()
    val _backPressEvent = MutableLiveData<Any?>()
    val _finishPageEvent = MutableLiveData<Any?>()

    /**
     * Set at once on the main thread, posted from any other.
     */
    fun showLoadingUI(isShow: Boolean) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            _loadingEvent.value = isShow
        } else {
            _loadingEvent.postValue(isShow)
        }
    }
}
