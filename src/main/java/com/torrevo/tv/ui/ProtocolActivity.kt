/*
 * Lets the user pick one of three VPN connection modes on a remote-driven screen. On creation it
 * sets up focus animations, click handlers and two LiveData observers, then asks ProtocolViewModel
 * to load the stored mode. The current mode moves focus onto its row, and the recommended mode
 * reveals a badge on that row. Clicking a row hands its mode to the view model and closes the
 * screen.
 */
package com.torrevo.tv.ui

import android.os.Bundle
import android.view.View
import com.smile.base.ui.activity.BaseVbVmActivity
import com.torrevo.tv.anim.focusChangeAnimi
import com.torrevo.tv.databinding.ActivityProtocolBinding
import com.torrevo.tv.mgr.VpnMode
import com.torrevo.tv.vm.ProtocolViewModel

class ProtocolActivity : BaseVbVmActivity<ActivityProtocolBinding, ProtocolViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are attached here before initData starts the load, so the first mode the view
        // model publishes already has listeners.
        initEvent()
        initData()
    }

    private fun initData() {
        viewModel.initConnectMode()
    }

    private fun initEvent() {
        viewBinding.llIvanUdp.focusChangeAnimi()
        viewBinding.llIvanWss.focusChangeAnimi()
        viewBinding.llV2ray.focusChangeAnimi()

        // Null values are ignored; otherwise focus lands on the row of the stored mode, so the
        // remote starts on the current choice.
        viewModel.mConnectMode.observe(this@ProtocolActivity) {
            it?.let {
                when (it) {
                    VpnMode.IVAN_UDP -> {
                        viewBinding.llIvanUdp.requestFocus()
                    }

                    VpnMode.IVAN_WSS -> {
                        viewBinding.llIvanWss.requestFocus()
                    }

                    VpnMode.V2RAY -> {
                        viewBinding.llV2ray.requestFocus()
                    }
                }
            }
        }
        // Only the badge that matches the recommended mode is made visible; this observer never
        // hides a badge.
        viewModel.mRecommendMode.observe(this@ProtocolActivity) {
            it?.let {
                when (it) {
                    VpnMode.IVAN_UDP -> {
                        viewBinding.ivRecommendUdp.visibility = View.VISIBLE
                    }

                    VpnMode.IVAN_WSS -> {
                        viewBinding.ivRecommendWss.visibility = View.VISIBLE
                    }

                    VpnMode.V2RAY -> {
                        viewBinding.ivRecommendV2ray.visibility = View.VISIBLE
                    }
                }
            }
        }
        viewBinding.apply {
            llIvanUdp.setOnClickListener {
                // Each row saves its mode and then finishes the screen at once, with no
                // confirmation step.
                viewModel.setConnectMode(VpnMode.IVAN_UDP)
                finish()
            }
            llIvanWss.setOnClickListener {
                viewModel.setConnectMode(VpnMode.IVAN_WSS)
                finish()
            }
            llV2ray.setOnClickListener {
                viewModel.setConnectMode(VpnMode.V2RAY)
                finish()
            }
        }
    }
}
