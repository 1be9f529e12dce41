/*
 * Loading dialog whose message view animates only while shown: the animation starts after the base
 * show and stops before the base dismiss.
 */
package com.smile.base.ui.dialog

import android.content.Context
import android.os.Bundle
import com.smile.base.ui.databinding.BaseDialogLoadingBinding

/**
 * 加载Dialog
 */
class LoadingDialog(context: Context) : BaseDialog<BaseDialogLoadingBinding>(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun show() {
        super.show()
        // super.show() must come first because the first show runs onCreate, which initializes
        // viewBinding.
        viewBinding.tvMsg.startAnim()
    }

    override fun dismiss() {
        viewBinding.tvMsg.stopAnim()
        super.dismiss()
    }
}
