/*
 * Adds a view model to the binding activity, using the second type argument as its class and
 * creating it by reflection after the binding is set up. The view model gets the application and
 * is registered on this activity's lifecycle. Its six event streams are observed so that each
 * event calls the matching ViewBehavior method. The lifecycle observer is removed in onDestroy
 * before the base teardown.
 */
package com.smile.base.ui.activity

import android.os.Bundle
import com.smile.base.ui.BaseViewModel
import com.smile.base.ui.observeNonNull
import com.smile.base.ui.observeNullable
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * ViewBinding + ViewModel Activity基类
 */
open class BaseVbVmActivity<VB : ViewBinding, VM : BaseViewModel> : BaseBindingActivity<VB>() {
    /**
     * ViewModel实例
     */
    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModelClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>
        // newInstance needs a no-argument constructor on the view model class; the instance is
        // created fresh in every onCreate rather than taken from a ViewModelProvider.
        viewModel = viewModelClass.newInstance() as VM
        // The application is set before lifecycle registration so that any lifecycle callback can
        // already use it.
        viewModel.application = application
        lifecycle.addObserver(viewModel)
        initInternalObserver()
    }

    override fun onDestroy() {
        lifecycle.removeObserver(viewModel)
        super.onDestroy()
    }

    /**
     * 订阅viewModel的实时通信
     */
    private fun initInternalObserver() {
        // Each stream is observed with this activity as owner; back and finish events use the
        // nullable variant, so their argument may be null.
        viewModel._loadingEvent.observeNonNull(this) {
            showLoadingUI(it)
        }
        viewModel._emptyPageEvent.observeNonNull(this) {
            showEmptyUI(it)
        }
        viewModel._toastEvent.observeNonNull(this) {
            showToast(it)
        }
        viewModel._pageNavigationEvent.observeNonNull(this) {
            navigateTo(it)
        }
        viewModel._backPressEvent.observeNullable(this) {
            backPress(it)
        }
        viewModel._finishPageEvent.observeNullable(this) {
            finishPage(it)
        }
    }
}
