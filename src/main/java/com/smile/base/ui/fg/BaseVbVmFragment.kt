/*
 * Extends the binding fragment with a ViewModel that is also chosen by generic argument. onCreate
 * first lets the parent inflate VB, then reflectively constructs VM, gives it the application,
 * registers it on the fragment lifecycle and routes its event streams to the ViewBehavior methods.
 * onDestroy removes the lifecycle observer again.
 */
package com.smile.base.ui.fg

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.smile.base.ui.BaseViewModel
import com.smile.base.ui.observeNonNull
import com.smile.base.ui.observeNullable
import java.lang.reflect.ParameterizedType

/**
 * View 是基于 ViewBinding
 * 级联 BaseFragment -> BaseBindingFragment -> BaseVbVmFragment
 * 适合简单的 View 和 ViewModel 绑定
 * 且实现了 ViewBehavior
 */
open class BaseVbVmFragment<VB : ViewBinding, VM : BaseViewModel> : BaseBindingFragment<VB>() {
    lateinit var viewModel: VM
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 通过 VM 的泛型反射创建 viewModel
        val typeArguments = (javaClass.genericSuperclass
                as ParameterizedType).actualTypeArguments
        // Both supers read the same genericSuperclass, so a subclass declared as
        // BaseVbVmFragment<FooBinding, FooViewModel> yields VB at index 0 and VM at index 1.
        val viewModelClass = typeArguments[1] as Class<VM>
        // newInstance needs VM to have an accessible no-argument constructor.
        viewModel = viewModelClass.newInstance()
        // Assigned before registering as a lifecycle observer, as in BaseVbVmActivity.
        viewModel.application = requireActivity().application
        lifecycle.addObserver(viewModel)
        initInternalObserver()
    }

    override fun onDestroy() {
        lifecycle.removeObserver(viewModel)
        super.onDestroy()
    }

    private fun initInternalObserver() {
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
