/*
 * Shows an app update prompt built from an UpdateInfoBean, which must be assigned before the
 * dialog is created because onCreate reads it. The update button runs its callback, then downloads
 * the APK into an internal apk folder and installs it on success. Forced updates hide cancel and
 * keep the dialog open, swapping the buttons for a progress row during download and restoring them
 * on failure. Non-forced updates dismiss right after the download starts.
 */
package com.torrevo.tv.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.smile.base.ui.dialog.BaseDialog
import com.torrevo.tv.R
import com.torrevo.tv.bean.UpdateInfoBean
import com.torrevo.tv.databinding.DialogUpdateBinding
import com.torrevo.tv.utils.DownloadUtil
import java.io.File

class UpdateDialog(context: Context) : BaseDialog<DialogUpdateBinding>(context) {

    /**
     * Both callbacks default to empty lambdas, so the dialog works without them; each runs before
     * its button's own action.
     */
    var cancelClickCallBack: () -> Unit = { }
    var updateClickCallBack: () -> Unit = { }
    override fun onStart() {
        super.onStart()
        // The window fills the screen with a transparent background, so only the layout's views
        // are drawn.
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.CENTER)
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Assigned by the caller before show; onCreate reads it, and an unset value throws
     * UninitializedPropertyAccessException.
     */
    lateinit var updateInfo: UpdateInfoBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back and outside touches never close it; only the buttons can.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        viewBinding.tvContent.text = updateInfo.content
        viewBinding.tvVersion.text = updateInfo.versionShow

        // With cancel hidden and cancelling disabled, a forced update offers no way out of the
        // dialog.
        viewBinding.tvCancel.isVisible = !updateInfo.force

        viewBinding.tvCancel.setOnClickListener {
            cancelClickCallBack()
            dismiss()

        }
        viewBinding.tvUpdate.setOnClickListener {
            updateClickCallBack()
            download()
            // The download keeps running after dismissal, but no progress is shown for it.
            if (!updateInfo.force)
                dismiss()
        }
    }

    private fun download() {
        val url = updateInfo.url
        // The folder is created if missing before the download writes into it.
        val pathFile = File("${PathUtils.getInternalAppDataPath()}/apk/")
        FileUtils.createOrExistsDir(pathFile)

        // The file name comes from the current time in milliseconds, so each attempt writes a new
        // file instead of reusing an earlier one.
        DownloadUtil.get()
            .download(url, pathFile.path, "${System.currentTimeMillis()}.apk", object :
                DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess(file: File?) {
                    LogUtils.d(file.toString())
                    AppUtils.installApp(file)
                }

                override fun onDownloading(progress: Int) {

                    // Progress is only shown for forced updates, where the dialog stays open
                    if (updateInfo.force) {
                        // Views are changed only on the UI thread, whatever thread reports
                        // progress.
                        ActivityUtils.getTopActivity().runOnUiThread {
                            viewBinding.progress.progress = progress
                            viewBinding.tvProgress.text = "$progress%"

                            // The swap from buttons to progress row happens on the first progress
                            // report only.
                            if (viewBinding.llProgress.visibility != View.VISIBLE) {
                                viewBinding.llProgress.visibility = View.VISIBLE
                                viewBinding.llBtn.visibility = View.GONE
                            }
                        }
                    }
                }

                override fun onDownloadFailed(e: Exception?) {
                    LogUtils.d(e.toString())
                    ToastUtils.showShort(R.string.update_download_failed)
                    // A forced update's dialog stays open: its buttons come back, so it can be retried
                    if (updateInfo.force) {
                        ActivityUtils.getTopActivity().runOnUiThread {
                            viewBinding.llProgress.visibility = View.GONE
                            viewBinding.llBtn.visibility = View.VISIBLE
                        }
                    }
                }
            })
    }

}
