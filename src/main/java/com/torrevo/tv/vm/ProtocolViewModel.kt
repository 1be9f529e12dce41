/*
 * Shows the saved VPN mode and a recommended mode for the protocol picker, and persists a new
 * choice before posting both again.
 */
package com.torrevo.tv.vm

import androidx.lifecycle.MutableLiveData
import com.smile.base.ui.BaseViewModel
import com.torrevo.tv.mgr.AppMgr
import com.torrevo.tv.mgr.ConnectMgr
import com.torrevo.tv.mgr.VpnMode

class ProtocolViewModel : BaseViewModel() {

    var mConnectMode = MutableLiveData<VpnMode>()
    var mRecommendMode = MutableLiveData<VpnMode>()

    fun initConnectMode() {
        mConnectMode.postValue(ConnectMgr.instance.currentMode)
        val indexBean = AppMgr.instance.indexBean
        if (indexBean != null) {
            // Any defaultMode other than the two ivan2 strings falls back to V2RAY; without
            // indexBean no recommendation is posted.
            val defaultMode = when (indexBean.defaultMode) {
                "ivan2-udp" -> VpnMode.IVAN_UDP
                "ivan2-wss" -> VpnMode.IVAN_WSS
                else -> VpnMode.V2RAY
            }
            mRecommendMode.postValue(defaultMode)
        }
    }

    fun setConnectMode(mode: VpnMode) {
        ConnectMgr.instance.apply {
            this.currentMode = mode
            save()
        }
        // Re-reading after save posts the new mode back to observers.
        initConnectMode()
    }

}
