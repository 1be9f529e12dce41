/*
 * Dialog base that applies the BaseDialog style and, when the dialog is created, inflates the
 * binding named by its first type argument through reflection and sets its root as the content.
 */
package com.smile.base.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.smile.base.ui.R
import java.lang.reflect.ParameterizedType

/**
 * ViewBinding Dialog 基类
 */
open class BaseDialog<VB : ViewBinding>(context: Context) : Dialog(context, R.style.BaseDialog) {
    /**
     * contentView视图绑定
     */
    lateinit var viewBinding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The concrete dialog must extend this class directly with a concrete binding type;
        // viewBinding is usable only after onCreate, which Dialog runs on the first show.
        val viewBindClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        val invokeObj = viewBindClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater)
        viewBinding = invokeObj as VB
        setContentView(viewBinding.root)
    }
}
