/*
 * Entry screen that starts the init request and reacts to its results. Both observers are
 * registered before fetchInit is called. A local-lock failure on initData shows a blocking dialog.
 * A successful lineData result opens MainActivity with a fade and closes this screen.
 */
package com.torrevo.tv.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.smile.base.ui.activity.BaseVbVmActivity
import com.torrevo.tv.databinding.ActivityLauncherBinding
import com.torrevo.tv.network.ApiError
import com.torrevo.tv.network.ApiResult
import com.torrevo.tv.vm.LauncherViewModel

class LauncherActivity : BaseVbVmActivity<ActivityLauncherBinding, LauncherViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initEvent()
        viewModel.fetchInit()
    }

    private fun initEvent() {
        viewModel.initData.observe(this, Observer {
            when (it) {
                is ApiResult.Failure -> {
                    // Other failure codes and other result types are ignored, so the screen stays
                    // as it is.
                    if (ApiError.localLock.errorCode == it.errorCode) alertDialog()
                }
            }
        })
        viewModel.lineData.observe(this, Observer {
            when (it) {
                is ApiResult.Success -> {
                    startActivity(Intent(this, MainActivity::class.java))
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    finish()
                }
            }
        })
    }

    private fun alertDialog() {
        // The dialog is not cancelable, so its button, which finishes the activity, is the only
        // way out.
        AlertDialog.Builder(this)
            .setMessage("Not currently supported for use in the current region. \n当地政策限制，暂不支持当前地区使用，谢谢谅解。")
            .setCancelable(false)
            .setNegativeButton("确定"
            ) { dialog, id ->
                dialog.cancel()
                this@LauncherActivity.finish()
            }
            .create().show()
    }
}
