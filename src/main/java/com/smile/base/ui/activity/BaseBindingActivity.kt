/*
 * Inflates the ViewBinding named by the subclass's first type argument and makes its root the
 * activity's content. It also implements the ViewBehavior callbacks: a loading dialog created on
 * first use, short toasts, and empty hooks for empty pages, navigation, back and finish.
 */
package com.smile.base.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.smile.base.ui.ViewBehavior
import com.smile.base.ui.dialog.LoadingDialog
import java.lang.reflect.ParameterizedType

/**
 * ViewBinding基类
 */
open class BaseBindingActivity<VB : ViewBinding> : BaseActivity(), ViewBehavior {
    /**
     * contentView视图绑定
     */
    lateinit var viewBinding: VB

    /**
     * 加载弹窗
     */
    var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // VB is read from the type arguments of the runtime class's direct superclass, so the
        // concrete activity must extend this class (or BaseVbVmActivity) directly with concrete
        // type arguments, or the cast fails.
        val viewBindClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // The generated binding's static inflate(LayoutInflater) is invoked with a null receiver
        // and this activity's inflater.
        val invokeObj = viewBindClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater)
        viewBinding = invokeObj as VB
        setContentView(viewBinding.root)
    }

    override fun showLoadingUI(isShow: Boolean) {
        if (isShow) {
            // One dialog is built on the first show and reused after that; hiding before any show
            // does nothing because the field is still null.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(this)
            }
            loadingDialog?.show()
        } else {
            loadingDialog?.dismiss()
        }
    }

    override fun onDestroy() {
        // A dialog still showing would leak this activity's window.
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Empty-page, navigation, back and finish hooks are left empty here so a subclass may override
     * them.
     */
    override fun showEmptyUI(isShow: Boolean) {
    }

    override fun showToast(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun navigateTo(page: Any) {
    }

    override fun backPress(arg: Any?) {
    }

    override fun finishPage(arg: Any?) {
    }
}
