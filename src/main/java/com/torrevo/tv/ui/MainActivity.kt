/*
 * Home screen of the TV app: it shows the current line and mode, starts connecting and
 * disconnecting, and opens the servers, protocol, settings and help screens. onCreate registers
 * every observer and click handler before asking MainViewModel for proxy callbacks, user info, the
 * current server and a version check, so the first results already reach the views. The views
 * mirror LiveData from the view model and the LINE_CHANGED bus, and the connect icon also reads
 * ConnectMgr directly. Back sends the user to the home screen instead of closing this screen.
 */
package com.torrevo.tv.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.SnackbarUtils
import com.blankj.utilcode.util.StringUtils
import com.smile.base.ui.activity.BaseVbVmActivity
import com.torrevo.tv.R
import com.torrevo.tv.anim.focusChangeAnimi
import com.torrevo.tv.bean.CountryServerBean
import com.torrevo.tv.bus.BusCode.LINE_CHANGED
import com.torrevo.tv.bus.LiveDataBus
import com.torrevo.tv.databinding.ActivityMainBinding
import com.torrevo.tv.mgr.ConnectMgr
import com.torrevo.tv.vm.MainViewModel

//首页
class MainActivity : BaseVbVmActivity<ActivityMainBinding, MainViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initEvent()
        viewModel.proxyCallBack()
        viewModel.fetchUserInfo()
        viewModel.fetchCurrentServer()
        viewModel.checkVersion()
        // Giving the line tile initial focus gives the remote's D-pad a starting point.
        viewBinding.flLine.requestFocus()
    }

    /**
     * Runs each time the screen comes back, for example after ServersActivity, so the line text is
     * refreshed; on first start it also runs right after the call in onCreate.
     */
    override fun onResume() {
        super.onResume()
        //刷新服务器
        viewModel.fetchCurrentServer()
    }

    private fun initView() {
        viewModel.mUpdateInfo.observe(this, Observer {
            val updateDialog = UpdateDialog(this)
            updateDialog.updateInfo = it
            // The cancel callback is empty, so cancelling the update dialog triggers nothing in
            // this screen.
            updateDialog.cancelClickCallBack = {
            }
            updateDialog.show()
        })
        // LINE_CHANGED carries a CountryServerBean; this and mCurrentServer both write tvLine, and
        // the latest emission wins.
        LiveDataBus.get().with(LINE_CHANGED, CountryServerBean::class.java).observe(this, Observer {
            viewBinding.tvLine.text = StringUtils.getString(R.string.main_line) + it.nameEn
        })
        viewModel.mCurrentServer.observe(this, Observer {
            viewBinding.tvLine.text = StringUtils.getString(R.string.main_line) + it.nameEn
        })
        viewModel.mCurrentConnectMode.observe(this, Observer {
            viewBinding.tvMode.text = StringUtils.getString(R.string.main_mode) + it
        })
        viewModel.mConnectBtnTxt.observe(this, Observer {
            viewBinding.tvConnect.text = it
            // The icon follows ConnectMgr's state at the moment the text arrives, not the emitted
            // text itself.
            if (ConnectMgr.instance.isConnected) {
                viewBinding.ivConnected.setImageResource(R.drawable.main_connect2)
            } else {
                viewBinding.ivConnected.setImageResource(R.drawable.main_connect1)
            }
        })
        //监听代理状态
        viewModel.mCurrentConnectStatus.observe(this, Observer {
            // Status 1 means connecting, 2 connected (green bar), 3 disconnecting, 0 disconnected
            // and 4 an invalid line; any other value shows nothing.
            when (it) {
                1 -> {
                    val message = StringUtils.getString(R.string.main_line_connecting)
                    SnackbarUtils.with(viewBinding.tvConnect).setMessage(message).showWarning(true)
                }
                2 -> {
                    val message = StringUtils.getString(R.string.main_line_connected)
                    SnackbarUtils.with(viewBinding.tvConnect).setBgColor(Color.parseColor("#86D982"))
                        .setMessage(message).show(true)
                }
                3 -> {
                    val message = StringUtils.getString(R.string.main_line_disconnecting)
                    SnackbarUtils.with(viewBinding.tvConnect).setMessage(message).showWarning(true)
                }
                0 -> {
                    val message = StringUtils.getString(R.string.main_line_disconnected)
                    SnackbarUtils.with(viewBinding.tvConnect).setMessage(message).showWarning(true)
                }
                4 -> {
                    val message = StringUtils.getString(R.string.main_line_connect_invalid)
                    SnackbarUtils.with(viewBinding.tvConnect).setMessage(message).showError(true)
                }
                else -> {
                }
            }
        })
    }

    private fun initEvent() {
        viewBinding.flLine.setOnClickListener {
            // Each tile is marked selected and focused before its action runs, and nothing here
            // clears the selected flag again.
            it.isSelected = true
            it.requestFocus()
            startActivity(Intent(this@MainActivity, ServersActivity::class.java))
        }
        viewBinding.flMode.setOnClickListener {
            it.isSelected = true
            it.requestFocus()
            startActivity(Intent(this@MainActivity, ProtocolActivity::class.java))
        }
        viewBinding.flSetting.setOnClickListener {
            it.isSelected = true
            it.requestFocus()
            startActivity(Intent(this@MainActivity, SettingActivity::class.java))
        }
        viewBinding.flConnect.setOnClickListener {
            it.isSelected = true
            it.requestFocus()
            viewModel.connectClick()
        }
        // Unlike the four tiles, the help icon is not marked selected before KefuActivity opens.
        viewBinding.ivKefu.setOnClickListener {
            startActivity(Intent(this@MainActivity, KefuActivity::class.java))
        }
        // Attaches the focus-change animation to all five focusable controls.
        viewBinding.flLine.focusChangeAnimi()
        viewBinding.flMode.focusChangeAnimi()
        viewBinding.flSetting.focusChangeAnimi()
        viewBinding.flConnect.focusChangeAnimi()
        viewBinding.ivKefu.focusChangeAnimi()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back opens the home screen instead of finishing, so this activity stays in its task;
        // returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val home = Intent(Intent.ACTION_MAIN)
            home.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
            return true
        }
        // All other keys keep their default handling.
        return super.onKeyDown(keyCode, event)
    }
}
