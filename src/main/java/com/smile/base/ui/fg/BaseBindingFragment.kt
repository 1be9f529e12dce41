/*
 * Builds the fragment's view from a ViewBinding type given as a generic argument. onCreate
 * reflects on the subclass's declared superclass to find VB and calls its static
 * inflate(LayoutInflater), and onCreateView returns that binding's root. On the ViewBehavior side,
 * it lazily creates one loading dialog and shows short toasts, while the other behaviors are empty
 * hooks for subclasses.
 */
package com.smile.base.ui.fg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.smile.base.ui.ViewBehavior
import com.smile.base.ui.dialog.LoadingDialog
import java.lang.reflect.ParameterizedType

open class BaseBindingFragment<VB : ViewBinding> : BaseFragment(), ViewBehavior {
    var loadingDialog: LoadingDialog? = null
    lateinit var viewBinding:VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 通过 VB 的泛型反射获取 viewBind 的绑定函数
        val typeArguments = (javaClass.genericSuperclass
                as ParameterizedType).actualTypeArguments
        // Index 0 comes from the concrete subclass's direct superclass, so that class must extend
        // this one with VB as its first concrete type argument.
        val viewBindClass = typeArguments[0] as Class<VB>
        val inflateMethod = viewBindClass.getMethod(
            "inflate",
            LayoutInflater::class.java
        )
        viewBinding = inflateMethod.invoke(null,layoutInflater) as VB
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return viewBinding.root
    }

    override fun showLoadingUI(isShow: Boolean) {
        if (isShow) {
            if (loadingDialog == null)
                // This stays null when the fragment has no context, and show is then skipped.
                loadingDialog = context?.let { LoadingDialog(it) }
            loadingDialog?.show()
        } else {
            loadingDialog?.dismiss()
        }
    }

    override fun onDestroy() {
        // A dialog still showing would leak the activity's window.
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    override fun showEmptyUI(isShow: Boolean) {
    }

    override fun navigateTo(page: Any) {
    }

    override fun backPress(arg: Any?) {
    }

    override fun finishPage(arg: Any?) {
    }

    override fun showToast(msg: String) {
        ToastUtils.showShort(msg)
    }
}
